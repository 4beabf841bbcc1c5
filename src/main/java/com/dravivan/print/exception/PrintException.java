/*
 * Checked printing error that carries either a free-text message or a PrintErrorEnum, whose
 * message becomes the exception text.
 */
package com.dravivan.print.exception;

public class PrintException extends Exception {

    private PrintErrorEnum printErrorEnum;

    private String errorMessage;

    public PrintException(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public PrintException(PrintErrorEnum printErrorEnum) {
        this.printErrorEnum = printErrorEnum;
        this.errorMessage = printErrorEnum.getMessage();
    }

    /**
     * super.getMessage() is null here, since neither constructor passes a message up.
     */
    @Override
    public String getMessage() {
        return errorMessage != null ? errorMessage : super.getMessage();
    }
}
