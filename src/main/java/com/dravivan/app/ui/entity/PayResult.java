/*
 * Splits a raw key={value};key={value} result string and keeps only resultStatus and result; memo
 * and other keys match but are dropped. A null input, or a key that never appears, leaves the
 * field null. If a key repeats, the later value wins.
 */
package com.dravivan.app.ui.entity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝同步返回结果，解析 PayTask.pay 的 resultStatus={..};result={..};memo={..}
 */
public class PayResult {

    /**
     * A lazy value ends only at a brace followed by ";word={" or the end of input, and DOTALL lets
     * it span lines. Example: resultStatus={9000};result={a{b}};memo={} gives 9000 and a{b}.
     */
    private static final Pattern FIELD = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        Matcher matcher = FIELD.matcher(rawResult);
        while (matcher.find()) {
            if ("resultStatus".equals(matcher.group(1))) {
                resultStatus = matcher.group(2);
            } else if ("result".equals(matcher.group(1))) {
                result = matcher.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
