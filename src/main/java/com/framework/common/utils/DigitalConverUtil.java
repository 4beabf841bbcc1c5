/*
 * Turns a decimal string into an int by deleting the point: "1.5" gives 15, "1.25" gives 125 and
 * "3." gives 3. With three or more digits after the point, sb keeps its "0" fallback and the
 * result is 0.
 */
package com.framework.common.utils;

public class DigitalConverUtil {
    public static int stringToInt(String str){
        if(str.contains(".")){
            String sb = "0";
            if(str.indexOf(".")+1 == str.length()){
                sb = str.substring(0,str.indexOf("."));
            }else if(str.indexOf(".") + 2 == str.length()){
                sb = str.substring(0,str.indexOf(".")) + str.substring(str.indexOf(".")+1);
            }else if(str.indexOf(".") + 3 == str.length()){
                sb = str.substring(0,str.indexOf(".")) + str.substring(str.indexOf(".")+1);
            }
           return Integer.parseInt(sb);
        }else{
            return Integer.parseInt(str);
        }
    }
}
