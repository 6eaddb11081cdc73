/*
 * Declares a view model that adds nothing to ILivesBaseViewModel.
 */
package com.elvato.interactiveslives.model

import com.elvato.commercialcollege.iview.ILivesBaseViewModel

class ChatRoomModel : ILivesBaseViewModel()
