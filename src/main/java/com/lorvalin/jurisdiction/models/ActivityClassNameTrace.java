/*
 * Returns function id 0 for every class name, as its switch has no cases.
 */
package com.lorvalin.jurisdiction.models;

public class ActivityClassNameTrace {

    public static int getFuncId(String clazzName){
        switch (clazzName){
        }
        return 0;
    }
}
