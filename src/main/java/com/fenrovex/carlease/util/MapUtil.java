/*
 * Converts LatLng points between three coordinate systems, measures the great-circle distance
 * between two points, and asks a remote service for the position of a mobile cell. gpsToBaiDu
 * chains GpsToAbcMap into ggToBaiDu. baiduToGps chains baiDuToGg into AbcMapToGpsExact, which
 * inverts GpsToAbcMap by bisection. GpsToAbcMap and abcDelta share transformLat, transformLon and
 * the ellipsoid constants, and apply no shift outside a latitude/longitude box. getGISLacByAbcMap
 * builds an XML body, posts it through sendXMLDataByPost and pulls coordinates out of the reply
 * text.
 */
package com.fenrovex.carlease.util;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

public class MapUtil {



	private static final double semiMajorAxis = 6378245.0;  // 椭球长半轴  
	private static final double eccentricitySquared = 0.00669342162296594323;   //椭球的偏心率平方  
	private static final double pi = 3.14159265358979324;
	private static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
	/** 
	 * 根据经纬度，计算两点间距离. 
	 * 
	 * @param lng1 
	 *            第一点的经度 
	 * @param lat1 
	 *            第一点的纬度 
	 * @param lng2 
	 *            第二点的经度 
	 * @param lat2 
	 *            第二点的纬度 
	 * @return 返回的距离，单位m 
	 */
	public static double getDistance(double lng1, double lat1, double lng2,
			double lat2) {
		// Haversine formula: a and b are the latitude and longitude differences in radians, and s
		// becomes the central angle between the points.
		double radLat1 = Math.toRadians(lat1);
		double radLat2 = Math.toRadians(lat2);
		double a = radLat1 - radLat2;
		double b = Math.toRadians(lng1) - Math.toRadians(lng2);
		double s =
				2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
						+ Math.cos(radLat1) * Math.cos(radLat2)
						* Math.pow(Math.sin(b / 2), 2)));
		s = s * 6378137.0;// 取WGS84标准参考椭球中的地球长半径(单位:m)
		// Rounds to four decimals, e.g. 1234.56789 becomes 12345678.9, rounds to 12345679, then
		// 1234.5679.
		s = Math.round(s * 10000) / 10000.0;
		return s;
	}


	/** 
	 * GPS坐标(WGS84) ---> 百度坐标(bd09) 
	 * @param gpsLatLng 
	 * @return 
	 */
	public static LatLng gpsToBaiDu(LatLng gpsLatLng){
		// ggToBaiDu expects input in the intermediate system, so the WGS84 point is converted
		// there first.
		LatLng ggLatLng = MapUtil.GpsToAbcMap(gpsLatLng);
		return ggToBaiDu(ggLatLng);
	}
	/** 
	 * GG坐标(火星坐标 gcj02) ---> 百度坐标 
	 * @param gpsLatLng 
	 * @return 
	 */
	public static LatLng ggToBaiDu(LatLng gpsLatLng){
		double huo_x = gpsLatLng.longitude;
		double huo_y = gpsLatLng.latitude;
		// Treats longitude/latitude as a plane point in polar form, and nudges its radius and
		// angle by small sine and cosine terms.
		double z = Math.sqrt(huo_x * huo_x + huo_y * huo_y) + 0.00002 * Math.sin(huo_y * x_pi);  
		double theta = Math.atan2(huo_y, huo_x) + 0.000003 * Math.cos(huo_x * x_pi);  
		// LatLng takes latitude first, so the sine (y) part plus 0.006 is latitude and the cosine
		// (x) part plus 0.0065 is longitude.
		LatLng bdLatLng = new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
		return bdLatLng;
	}

	/** 
	 * 百度坐标(bd09) ---> GPS坐标(WGS84) 
	 * @param baiduLatLng 
	 * @return 
	 */
	public static LatLng baiduToGps(LatLng baiduLatLng){
		LatLng ggLatLng = MapUtil.baiDuToGg(baiduLatLng);
		return AbcMapToGpsExact(ggLatLng);
	}
	/** 
	 * 百度坐标 ---> GG坐标(火星坐标 gcj02) 
	 * @param bdLatLng 
	 * @return 
	 */
	public static LatLng baiDuToGg(LatLng bdLatLng){
		// Undoes ggToBaiDu in reverse order: it removes the fixed offsets, then subtracts the
		// perturbations computed from the shifted values.
		double bd_x = bdLatLng.longitude - 0.0065;
		double bd_y = bdLatLng.latitude - 0.006;
		double z = Math.sqrt(bd_x * bd_x + bd_y * bd_y) - 0.00002 * Math.sin(bd_y * x_pi);
		double theta = Math.atan2(bd_y, bd_x) - 0.000003 * Math.cos(bd_x * x_pi);
		LatLng googleGps = new LatLng(z * Math.sin(theta), z * Math.cos(theta));
		return googleGps;
	}
	/**
	 * Returns the shift that GpsToAbcMap would add at this point, or zero outside the box.
	 * AbcMapToGps evaluates it at the already shifted point.
	 */
	private static LatLng abcDelta(LatLng latLng) {
		LatLng reLatLng;  
		if (MapUtil.outOfChina(latLng.latitude, latLng.longitude)) {
			reLatLng = new LatLng(0d,0d);
		}else{
			// The transform polynomials take offsets measured from 105 E, 35 N.
			double dLat = MapUtil.transformLat(latLng.longitude - 105.0, latLng.latitude - 35.0);  
			double dLon = MapUtil.transformLon(latLng.longitude - 105.0, latLng.latitude - 35.0);  
			double radLat = latLng.latitude / 180.0 * pi;  
			double magic = Math.sin(radLat);  
			// magic is 1 − e²·sin²φ, shared by both radii of curvature below.
			magic = 1 - eccentricitySquared * magic * magic;  
			double sqrtMagic = Math.sqrt(magic); 
			// Converts arc length to degrees: latitude uses the meridian radius a(1−e²)/magic^1.5,
			// and longitude uses the prime-vertical radius a/√magic scaled by cos φ.
			dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtMagic) * pi);  
			dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * pi); 
			reLatLng = new LatLng(dLat,dLon);
		}
		return reLatLng;  
	}
	/**
	 * 地图坐标转GPS坐标，精确（二分逼近）
	 * @param abcLatLng
	 * @return
	 */
	public static LatLng AbcMapToGpsExact(LatLng abcLatLng)
	{
			//收敛阈值
			double threshold = 0.000000001;//1e-9
	        
	        // The answer must lie within 0.01° of the input on each axis, because the search box
	        // starts there. Otherwise bisection ends at an edge of the box.
	        double huo_x = abcLatLng.longitude;
	        double huo_y = abcLatLng.latitude;

	        //设置初始差值
	        double dlat = 0.01,dlong = 0.01;

	        //初始搜索区间
	        double mlat = huo_y - dlat, mlong = huo_x - dlong;
	        double plat = huo_y + dlat, plong = huo_x + dlong;
	        double wgslat = 0.0, wgslong = 0.0;
	        double i = 0;
	        while (true)
	        {
	        	wgslat = (mlat + plat) / 2.0;
	            wgslong = (mlong + plong) / 2.0;

	            LatLng gpsLatLng = new LatLng(wgslat, wgslong);
	            LatLng tmp = GpsToAbcMap(gpsLatLng);
	            
	            // Residual: how far the forward transform of the current midpoint lands from the
	            // target.
	            dlat = tmp.latitude - huo_y;
	            dlong = tmp.longitude - huo_x;

	            if (Math.abs(dlat) < threshold && Math.abs(dlong) < threshold)
	                break;
	            
	            // Each axis halves its own interval. A positive residual moves the upper bound
	            // down, which relies on the forward transform rising with each coordinate. About
	            // 25 halvings shrink the 0.02° width below 1e-9.
	            if (dlat > 0)
	                plat = wgslat;
	            else
	                mlat = wgslat;
	            if (dlong > 0)
	                plong = wgslong;
	            else
	                mlong = wgslong;

	            i++;
	            // After the cap the last midpoint is returned even if the threshold was not met.
	            if (i > 10000)//迭代超过一万次则停止
	                break;
	        }
	        return new LatLng(wgslat ,wgslong);
	}
	/**
	 * 地图坐标转GPS坐标
	 * @param abcLatLng
	 * @return
	 */
	public static LatLng AbcMapToGps(LatLng abcLatLng){
		// One-step inverse: it subtracts the shift taken at the input point, unlike the iterative
		// AbcMapToGpsExact.
		LatLng delta = abcDelta(abcLatLng);  
		LatLng gpsLatLng = new LatLng(abcLatLng.latitude - delta.latitude, abcLatLng.longitude - delta.longitude);
		return gpsLatLng;
	}

	/**
	 * GPS坐标转地图坐标
	 * @param gpsLatLng
	 * @return
	 */
	public static LatLng GpsToAbcMap(LatLng gpsLatLng){  
		LatLng abcLatLng;  
		// Outside the box the point is copied unchanged.
		if (outOfChina(gpsLatLng.latitude, gpsLatLng.longitude)) {
			abcLatLng = new LatLng(gpsLatLng.latitude, gpsLatLng.longitude);  
		} else {  
			double dLat = transformLat(gpsLatLng.longitude - 105.0, gpsLatLng.latitude - 35.0);  
			double dLon = transformLon(gpsLatLng.longitude - 105.0, gpsLatLng.latitude - 35.0);  
			double radLat = gpsLatLng.latitude / 180.0 * pi;  
			double magic = Math.sin(radLat);  
			magic = 1 - eccentricitySquared * magic * magic;  
			double sqrtMagic = Math.sqrt(magic); 
			dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtMagic) * pi);  
			dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * pi);  
			double mgLat = gpsLatLng.latitude + dLat;  
			double mgLon = gpsLatLng.longitude + dLon;  
			abcLatLng = new LatLng(mgLat, mgLon);  
		}  
		return abcLatLng;  
	}  
	/**
	 * A rectangular box in degrees. Values exactly on a bound count as inside.
	 */
	private static boolean outOfChina(double lat, double lon) {
		if (lon < 72.004 || lon > 137.8347)  
			return true;  
		if (lat < 0.8293 || lat > 55.8271)  
			return true;  
		return false;  
	}
	private static double transformLat(double x, double y) {  
		// Polynomial plus sine series in the offsets x and y. The result is scaled to degrees by
		// the caller.
		double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));  
		ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;  
		ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;  
		ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;  
		return ret;  
	}

	private static double transformLon(double x, double y) {  
		double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));  
		ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;  
		ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;  
		ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;  
		return ret;  
	}  

	/**
	 * 根据基站获取当前地理位置
	 * @param lac
	 * @param cellid
	 * @return
	 */
	public static LatLng getGISLacByAbcMap(int lac,int cellid,int mnc) {   
		// The country code is fixed, and only lac, cellid and mnc come from the caller.
		int mcc=460; 
		String imei = null;
		StringBuffer paramString = new StringBuffer("<?xml version=\"1.0\" encoding=\"GBK\" ?>") ;
		paramString.append("<location>");
		paramString.append("<license>YOUR_AMAP_LICENSE</license><src>autonavi</src>"); 
		paramString.append("<imei>").append(imei).append("</imei>");  
		paramString.append("<network>NetworkInfo: type: mobile[UMTS], state: CONNECTED/CONNECTED, reason: apnSwitched, extra: 3gnet, roaming: false, failover: false, isAvailable: true</network><cdma>0</cdma>");
		paramString.append("<mcc>").append(mcc).append("</mcc>");
		paramString.append("<mnc>").append(mnc).append("</mnc>");
		paramString.append("<lac>").append(lac).append("</lac>");
		paramString.append("<cellid>").append(cellid).append("</cellid>");
		paramString.append("<signal>-95</signal></location>");

		LatLng abcLatLng = null;
		String url = "http://aps.amap.com/APS/r";
		try {
			String result =  sendXMLDataByPost( url, paramString.toString());
			System.out.println(result);
			// The reply is parsed by string search, not an XML parser. The text is cut at
			// </location>, and k+6 skips the six-character opening tag. The value in <ceny>
			// becomes latitude and the value in <cenx> becomes longitude.
			if(!StringToolkit.isEmpty(result)){
				int k=result.indexOf("</location>");
				if(k>0){
					String tmp=result.substring(0, k);
					k = tmp.indexOf("<ceny>");
					double lat = 0;
					double lng = 0;
					int n = tmp.indexOf("</ceny>");
					if(k>0 && n>k){
						String str = tmp.substring(k+6,n);
						str  =str.trim();
						lat=Double.parseDouble(str);
					}
					k = tmp.indexOf("<cenx>");
					n = tmp.indexOf("</cenx>");
					if(k>0 && n>k){
						String str = tmp.substring(k+6,n);
						lng=Double.parseDouble(str);
					}
					// Returns a point only when both values parsed as positive. Otherwise, or when
					// any exception is swallowed below, the result is null.
					if(lat>0.0&&lng>0.0){
						abcLatLng = new LatLng(lat, lng);
					}
				}				
			}
		} catch (Exception e) {
		}
		return abcLatLng;
	}
	/**
	 * 发送xml数据服务请求
	 * @param url 请求的地址
	 * @param paramString xml字符串参数
	 * @return 服务器返回的xml字符串数据
	 * @throws Exception
	 */
	public static String sendXMLDataByPost(String url, String paramString) throws Exception {
		DefaultHttpClient httpClient = null;
		InputStream _is = null;
		StringBuffer responseString = new StringBuffer();
		BufferedReader _br = null;

		try {
			// Connect and read timeouts are both 1000 ms.
			HttpParams httpParameters = new BasicHttpParams();
			// 设置连接超时和 Socket 超时  
			HttpConnectionParams.setConnectionTimeout(httpParameters, 1000);//Connection time out(连接超时)
			HttpConnectionParams.setSoTimeout(httpParameters,1000);//Socket read time out(读取超时)
			httpClient = new DefaultHttpClient(httpParameters);
			HttpPost request = new HttpPost(url);
			//设置传递参数  
			StringEntity stringEntity = new StringEntity(paramString, HTTP.UTF_8);
			stringEntity.setContentType("text/xml");

			request.setHeader("Content-Type","application/soap+xml;charset=UTF-8");
			request.setEntity(stringEntity);
			HttpResponse response = httpClient.execute(request);
			String defEncod = "utf-8"; 
			// Takes the charset from the Content-Type headers, defaulting to utf-8. A later header
			// that has a charset overrides an earlier one, because the break only leaves the inner
			// loop.
			Header[] hs = response.getHeaders("Content-Type");
			if(hs!=null)
			{
				for(Header hh:hs)
				{
					String str = hh.getValue();
					if(str!=null&&str.length()>0)
					{
						String[] strs = str.split(";");
						if(strs!=null&&strs.length>0)
						{
							for(String sss:strs){
								if(sss.trim().toLowerCase().startsWith("charset=")){
									defEncod = sss.trim().toLowerCase().replace("charset=", "");
									break;
								}
							}
						}
					}

				}	
			}
			hs = response.getHeaders("Content-Encoding");
			if(hs!=null)
			{
				for(Header hh:hs)
				{
					if(hh.getValue()!=null&&hh.getValue().length()>0){
						hh.getValue();
					}
				}
			}

			// A status other than 200 yields an empty string rather than an exception.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				_is = response.getEntity().getContent();
				_br = new BufferedReader(new InputStreamReader(_is, defEncod));
				String line = null;
				// readLine drops line terminators, so the lines are joined with no separator.
				while ((line = _br.readLine()) != null) {
					responseString.append(line);
				}
			}
		} catch (Exception e) {
			throw e;
		}finally{
			// Closes the reader, the stream and the connection manager whether or not the request
			// succeeded. Any exception is rethrown to the caller.
			if(_br!=null)
				_br.close();
			if(_is!=null)
				_is.close();
			if(httpClient!=null)
				httpClient.getConnectionManager().shutdown();
		}
		return responseString.toString();
	}

	/**
	 * Converts one sample WGS84 point to the Baidu system and prints latitude and longitude.
	 */
	public static void main(String[] args){
		LatLng gpsLatLng = new LatLng(37.86821833333333, 112.49595666666667);
		LatLng bdLatLng = MapUtil.gpsToBaiDu(gpsLatLng);
		System.out.println(bdLatLng.latitude+"____"+bdLatLng.longitude);
	}
}
