/*
 * Callback with one no-argument method for hiding a fragment.
 */
package com.telvotra.app.common.listener;

public interface IHideFragmentListener {
    void hideFragment();
}
