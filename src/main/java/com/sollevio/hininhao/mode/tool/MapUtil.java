/*
 * Runs AMap POI searches and passes the results on to listeners. navi and searchPoint send the
 * same keyword query for a given city. boundSearch searches within 1000 metres of a point, using
 * the city code stored in SPUtil. All three are asynchronous and report back to this object's
 * onPoiSearched. That callback sends the first POI's position, the whole list and the raw result
 * to whichever of the three listeners is set, so callers should register listeners before starting
 * a search.
 */
package com.sollevio.hininhao.mode.tool;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.orhanobut.logger.Logger;
import com.sollevio.hininhao.bean.SearchOrderBean;
import com.sollevio.hininhao.bean.SearchPersonBean;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图 POI 搜索相关 tool
 */
public class MapUtil implements PoiSearch.OnPoiSearchListener {
    /**
     * This context is used only by boundSearch; navi and searchPoint take a context argument
     * instead.
     */
    private Context mContext;

    public MapUtil(Context context) {
        mContext = context;
    }

    /**
     * Receives the whole PoiResult. Like the other two listeners, it stays null until set and is
     * then called for every non-empty result.
     */
    private SearchPointRecordListener mSearchPointRecordListener;

    public void setSearchPointRecordListener(SearchPointRecordListener searchPointRecordListener) {
        mSearchPointRecordListener = searchPointRecordListener;
    }

    private SearchPointListener mSearchPointListener;

    public void setSearchPointListener(SearchPointListener searchPointListener) {
        mSearchPointListener = searchPointListener;
    }

    private SearchPointListListener mSearchPointListListener;

    public void setSearchPointListListener(SearchPointListListener searchPointListListener) {
        mSearchPointListListener = searchPointListListener;
    }

    public interface SearchPointRecordListener {
        void searchPointRecord(PoiResult poiResult);
    }

    public interface SearchPointListener {
        void searchPoint(LatLng latLng);
    }

    public interface SearchPointListListener {
        void searchPointList(ArrayList<PoiItem> poiResult);
    }

    /**
     * 导航
     *
     * @param newText
     * @param mCityCode
     * @param context
     */
    public void navi(String newText, String mCityCode, Context context) {
        // The empty type string leaves the keyword alone to decide matches. Only the first page is
        // requested, with up to 10 POIs.
        PoiSearch.Query query = new PoiSearch.Query(newText, "", mCityCode);
        query.setPageSize(10);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    /**
     * 搜索点
     *
     * @param newText
     */
    public void searchPoint(String newText, String mCityCode, Context context) {
        PoiSearch.Query query = new PoiSearch.Query(newText, "", mCityCode);
        query.setPageSize(10);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 周边查询
     */
    public void boundSearch(Double lat, Double lon) {
        Logger.e(lat + "____________" + lon);
        String mCityCode = SPUtil.getString("user_location_city_code");
        // Both the keyword and the type are empty here, so the area bound set below is the only
        // constraint this code adds to the query.
        PoiSearch.Query query = new PoiSearch.Query("", "", mCityCode);
//      keyWord表示搜索字符串，
//         第二个参数表示POI搜索类型，二者选填其一，
//     POI搜索类型共分为以下20种：汽车服务|汽车销售|
//     汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|
//     医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|
//     科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|
//     地名地址信息|公共设施
        //设置每页最多返回多少条poiitem
        query.setPageSize(10);
        //设置查第一页
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 1000);//设置周边搜索的中心点以及区域
        poiSearch.setBound(searchBound);//设置周边搜索的中心点以及半径
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // A null result or null list returns without calling any listener. rCode is not examined,
        // so only the presence of the list decides the outcome.
        if (poiResult == null || poiResult.getPois() == null) {
            return;
        }
        Logger.e(poiResult.toString());
        ArrayList<PoiItem> pois = poiResult.getPois();
        Logger.e("" + pois.size());
        // An empty list also notifies nobody. For a non-empty list, the point listener gets only
        // the coordinates of index 0, converted from the search type LatLonPoint to the map type
        // LatLng.
        if (pois.size() > 0) {
            LatLonPoint latLngPoint = pois.get(0).getLatLonPoint();
            LatLng latLng = new LatLng(latLngPoint.getLatitude(), latLngPoint.getLongitude());
            if (mSearchPointListener != null) {
                mSearchPointListener.searchPoint(latLng);
            }
            if (mSearchPointListListener != null) {
                // The listener receives the same ArrayList object held by the result.
                mSearchPointListListener.searchPointList(pois);
            }
            if (mSearchPointRecordListener != null) {
                mSearchPointRecordListener.searchPointRecord(poiResult);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
        // Only logs the item; no listener is told about it.
        Logger.e(poiItem.toString());
    }


    public interface SearchMapListener {
        void searchOrder(List<SearchOrderBean.DataBean.ListBean> list);

        void searchPerson(List<SearchPersonBean.DataBean.ListBean> list);
    }

}
