/*
 * Maps a menu rule code to the action code that restricts a view.
 */
package com.lorvalin.jurisdiction.viewbusiness;

public interface IMenuRuleBusiness {

    int getActionToCode(String menuRuleCode);


}
