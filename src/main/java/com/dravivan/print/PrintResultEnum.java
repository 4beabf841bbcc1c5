package com.dravivan.print;

/**
 * Only TRY_FAIL can lead to a retry; SUCCESS and FAIL end the job.
 */
public enum PrintResultEnum {

    SUCCESS, // 打印成功
    TRY_FAIL, // 尝试打印失败
    FAIL // 最终打印失败

}
