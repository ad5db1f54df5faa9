/*
 * Wraps the car trip operations of BaseService's interfaceApi and baseDAO for one Activity. The
 * report and over requests are filled from the drivereportId and terminal held statically in
 * BaseService, so those must be set before calling. The two temporary-stop calls send only the
 * listener, while the three local stop-state methods save, clear or query a flag keyed by the
 * current terminal.
 */
package com.fenrovex.carlease.service;

import android.app.Activity;

import com.fenrovex.carlease.api.vo.car.OverRequest;
import com.fenrovex.carlease.api.vo.car.OverResponse;
import com.fenrovex.carlease.api.vo.car.TravelReportRequest;
import com.fenrovex.carlease.api.vo.car.TravelReportResponse;
import com.fenrovex.carlease.util.OnHttpStateListener;

public class RunCarService extends BaseService {

    public RunCarService(Activity selfActivity){
        super(selfActivity);
    }

    /**
     * Results reach the listener asynchronously through interfaceApi; this method returns at once.
     */
    public void TravelReport(OnHttpStateListener<TravelReportResponse> listener){
        TravelReportRequest request = new TravelReportRequest();
        request.setDrivereportId(BaseService.drivereportId);
        request.setTerminal(BaseService.terminal);
        interfaceApi.phoneCar_TravelReport(request, listener);
    }

    public void over(OnHttpStateListener<OverResponse> listener){
        OverRequest request = new OverRequest();
        request.setDrivereportId(BaseService.drivereportId);
        request.setTerminal(BaseService.terminal);
        interfaceApi.phoneCar_over(request, listener);
    }

    public void linShiTingChe(OnHttpStateListener<OverResponse> listener){
        interfaceApi.phoneCar_LinShiTingChe(listener);
    }

    public void linShiTingCheOver(OnHttpStateListener<OverResponse> listener){
        interfaceApi.phoneCar_LinShiTingCheOver(listener);
    }

    /**
     * Marks the current terminal as temporarily stopped; isCarRunStateByStopTemp reads this and
     * clearCarRunStateByStopTemp removes it.
     */
    public void saveCarRunStateByStopTemp(){
        baseDAO.saveCarRunStateByStopTemp(BaseService.terminal);
    }

    public void clearCarRunStateByStopTemp(){
        baseDAO.clearCarRunStateByStopTemp(BaseService.terminal);
    }

    public boolean isCarRunStateByStopTemp(){
        return baseDAO.isCarRunStateByStopTemp(BaseService.terminal);
    }
}
