// Stand-in for Reservoir's ReservoirPutCallback (com.anupcowkur:reservoir, not served here).
package com.anupcowkur.reservoir;

public interface ReservoirPutCallback {
    void onSuccess();

    void onFailure(Exception e);
}
