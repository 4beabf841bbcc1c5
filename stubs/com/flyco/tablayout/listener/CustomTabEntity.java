// Stand-in for FlycoTabLayout's CustomTabEntity: one tab of a CommonTabLayout, giving its title.
package com.flyco.tablayout.listener;

/**
 * The library's CustomTabEntity also gives selected and unselected icon resources, which this stub
 * leaves out.
 */
public interface CustomTabEntity {
    String getTabTitle();
}
