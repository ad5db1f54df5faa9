/*
 * Screen service for the home map. It sends car-list queries and order cancellations to
 * InterfaceApi; both car-list variants replace a null request with an empty one. iniCarAddress
 * starts one Baidu reverse geocode for each car with an empty address and writes each result back
 * into the list. It then reports completion through OnOverListener once every lookup has answered
 * or failed to start. A generation number stops an older run's results from reporting completion
 * for a newer run.
 */
package com.fenrovex.carlease.service;

import android.app.Activity;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.fenrovex.carlease.api.vo.car.OrderCancelRequest;
import com.fenrovex.carlease.api.vo.car.OrderCancelResponse;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoItem;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoRequest;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoResponse;
import com.fenrovex.carlease.api.vo.mess.YK_GetCarInfoRequest;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.OnOverListener;
import com.fenrovex.carlease.util.StringToolkit;

import java.util.List;

public class HomeService extends BaseService {
	private static final String LOGTAG = HomeService.class.getSimpleName();
	
	/**
	 * areaCount is the number of lookups in the current run, areaIndex is how many have finished,
	 * and areaGeneration goes up by one per run.
	 */
	private int areaCount = 0;
	private int areaIndex = 0;
	private int areaGeneration = 0;
	
	public HomeService(Activity selfActivity) {
		super(selfActivity);
	}

	public void listCarInfo(ListCarInfoRequest listCarInfoRequest,
			OnHttpStateListener<ListCarInfoResponse> listener) {
		if (listCarInfoRequest == null)
			listCarInfoRequest = new ListCarInfoRequest();
		interfaceApi.phoneMess_listCarInfo(listCarInfoRequest, listener);
	}
	
	public void yk_listCarInfo(YK_GetCarInfoRequest yk_CarInfoRequest,
			OnHttpStateListener<ListCarInfoResponse> listener) {
		if (yk_CarInfoRequest == null)
			yk_CarInfoRequest = new YK_GetCarInfoRequest();
		interfaceApi.yk_phoneMess_listCarInfo(yk_CarInfoRequest, listener);
	}

	public void orderCancel(OrderCancelRequest orderCancelRequest,
			OnHttpStateListener<OrderCancelResponse> listener) {
		interfaceApi.phoneCar_orderCancel(orderCancelRequest, listener);
	}
	
	public void orderCancelFast(OrderCancelRequest orderCancelRequest,
			OnHttpStateListener<OrderCancelResponse> listener) {
		interfaceApi.phoneCar_orderCancelFast(orderCancelRequest, listener);
	}
	
	/*************************************   获取经纬度对应地址信息   **********************************/
	public void iniCarAddress(final List<ListCarInfoItem> listCarInfoItemList, final OnOverListener<Integer> overListener) {
		
		// Reset before the null check. With a null list the method returns without ever calling
		// overListener.
		areaCount = 0;
		final int generation = ++areaGeneration;
		if(listCarInfoItemList!=null) {
			for(int i=0; i<listCarInfoItemList.size(); i++) {
				if(StringToolkit.isEmpty(listCarInfoItemList.get(i).getCarAddress())) {
					areaCount++;
				}
			}
			areaIndex = 0;
			
			// With no empty addresses, the listener is told at once with a count of 0. For
			// example, three cars with one missing address give an areaCount of 1 and a single
			// lookup.
			if(areaCount>0) {
				for(int i=0; i<listCarInfoItemList.size(); i++) {
					if(StringToolkit.isEmpty(listCarInfoItemList.get(i).getCarAddress())) {
				        // Each lookup gets its own GeoCoder, destroyed either in its result
				        // callback or in the catch block when sending fails.
				        final GeoCoder geoCoderSearch = GeoCoder.newInstance();
				        final int finalI = i;
				        OnGetGeoCoderResultListener getGeoCoderResultListener = new OnGetGeoCoderResultListener(){
				            @Override
				            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult)
				            {
				                if (geoCodeResult != null
				                    && geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR)
				                {
				                	
				                }
				            }
				
				            @Override
				            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result)
				            {
				            	if (result != null
							                && (result.error == SearchResult.ERRORNO.NO_ERROR)) {
							        // finalI fixes the list position, so each address lands on the
							        // car whose coordinates were sent, even if results arrive out
							        // of order.
							        listCarInfoItemList.get(finalI).setCarAddress(result.getAddress());
							        
				                }
				            	else
				                {
				            		// A failed lookup still counts toward completion and leaves
				            		// that car's address empty.
				            		Log.e(LOGTAG, "没有检索到地址结果");
				            		
				                }
				            	// Only a callback from the current run can fire the listener. For
				            	// example, with an areaCount of 2 it fires on the second result
				            	// and passes areaCount, not the number of addresses found.
				            	if(generation == areaGeneration && ++areaIndex>=areaCount) {
				            		if(overListener!=null) {
				            			overListener.onOver(new Integer[]{areaCount});
				            		}
				            	}
				            	
				            	if (geoCoderSearch != null) { 
					            	geoCoderSearch.destroy(); 
					            	} 
				            }
				        };
						try {
							Log.e(LOGTAG, "开始检索地址信息");
							geoCoderSearch.setOnGetGeoCodeResultListener(getGeoCoderResultListener);
							// Latitude and longitude are parsed from strings. A null or unparsable
							// value throws into the catch block, which counts that car as
							// finished.
							geoCoderSearch
									.reverseGeoCode(new ReverseGeoCodeOption()
											.location(new LatLng(Double
													.parseDouble(listCarInfoItemList.get(i).getLat()),
													Double.parseDouble(listCarInfoItemList.get(i).getLng()))));
							Log.e(LOGTAG, "发送检索地址信息完成");
						} catch (Exception e) {
							Log.e(LOGTAG, "发送检索地址信息异常");
							areaIndex++;
			            	if(areaIndex>=areaCount) {
			            		if(overListener!=null) {
			            			overListener.onOver(new Integer[]{areaCount});
			            		}
			            	}
			            	if (geoCoderSearch != null) { 
				            	geoCoderSearch.destroy(); 
				            	} 
						}
					}
				}
			} else {
				if(overListener!=null) {
        			overListener.onOver(new Integer[]{0});
        		}
			}
		}
	}

}
