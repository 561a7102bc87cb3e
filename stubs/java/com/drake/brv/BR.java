// Stand-in for com.drake.brv.BR (BRV): the model variable id, equal to the app's BR.data.
package com.drake.brv;

public class BR {
    public static final int data = 1;
}
