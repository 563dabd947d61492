/*
 * Callback reporting, for a list position, whether a details update succeeded.
 */
package com.zalritro.base.interfaces;

public interface MyBookingsUpdateDetailsListener {

     void onMybookingsDetailUpdate(int position,boolean isSuccessfullyUpdateded);

}
