/*
 * Abstract subclass of WkSearchEditChangeItf that adds no members.
 */
package com.elvato.commercialcollege.activity.search.fragment

import com.elvato.commercialcollege.activity.search.itf.WkSearchEditChangeItf

abstract class WkSearchChangeFragment : WkSearchEditChangeItf() {



}
