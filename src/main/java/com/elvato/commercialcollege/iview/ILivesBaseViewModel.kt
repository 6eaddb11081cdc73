package com.elvato.commercialcollege.iview

/**
 * 直播模块的 ViewModel 基类, 同 IBaseViewModel
 */
open class ILivesBaseViewModel : IBaseViewModel()
