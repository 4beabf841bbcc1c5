/*
 * A Parcelable record that supplies a header text, a header id and a display text.
 */
package com.telvotra.httpservice.model.response.data;

import android.os.Parcelable;

public interface IDataManageResponse extends Parcelable {

    String getHeader();

    int getHeadId();
    
    String getFirstText();
}
