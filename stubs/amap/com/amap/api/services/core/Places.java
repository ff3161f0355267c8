// Stand-in data, not a class of the map vendor's SDK: the places the location and search
// stand-ins answer from (no access to the vendor's web service here), and the lookups on them.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class Places {
    public static final int NAME = 0, ADDRESS = 1, PROVINCE = 2, CITY = 3, DISTRICT = 4, CITY_CODE = 5, AD_CODE = 6, TYPE = 9;

    // name,address,province ("" for a municipality),city,district,city code,adcode,lat,lon,type
    private static final String[] ROWS = {
            "北京站,毛家湾胡同甲13号,,北京市,东城区,010,110101,39.902842,116.427031,交通设施服务;火车站",
            "建国门地铁站,建国门内大街,,北京市,东城区,010,110101,39.908501,116.435793,交通设施服务;地铁站",
            "天安门广场,东长安街,,北京市,东城区,010,110101,39.903740,116.397827,风景名胜;景点",
            "王府井百货大楼,王府井大街255号,,北京市,东城区,010,110101,39.914368,116.410831,购物服务;商场",
            "全聚德(前门店),前门大街30号,,北京市,东城区,010,110101,39.897900,116.398090,餐饮服务;中餐厅",
            "国贸地铁站,建国门外大街,,北京市,朝阳区,010,110105,39.908326,116.461021,交通设施服务;地铁站",
            "北京首都国际机场,机场路,,北京市,顺义区,010,110113,40.079850,116.603039,交通设施服务;机场",
            "上海虹桥站,申贵路1500号,,上海市,闵行区,021,310112,31.194062,121.320205,交通设施服务;火车站",
            "人民广场地铁站,西藏中路,,上海市,黄浦区,021,310101,31.232700,121.475200,交通设施服务;地铁站",
            "外滩,中山东一路,,上海市,黄浦区,021,310101,31.240018,121.490565,风景名胜;景点",
            "上海第一百货,南京东路830号,,上海市,黄浦区,021,310101,31.235580,121.475820,购物服务;商场",
            "南翔馒头店(豫园店),豫园路85号,,上海市,黄浦区,021,310101,31.227160,121.492100,餐饮服务;中餐厅",
            "陆家嘴地铁站,陆家嘴环路,,上海市,浦东新区,021,310115,31.238068,121.502502,交通设施服务;地铁站",
            "广州南站,南站北路,广东省,广州市,番禺区,020,440113,22.988510,113.269440,交通设施服务;火车站",
            "体育西路地铁站,天河路,广东省,广州市,天河区,020,440106,23.132840,113.321280,交通设施服务;地铁站",
            "天河城,天河路208号,广东省,广州市,天河区,020,440106,23.132540,113.323200,购物服务;商场",
            "广州塔,阅江西路222号,广东省,广州市,海珠区,020,440105,23.106470,113.324520,风景名胜;景点",
            "陶陶居(第十甫路店),第十甫路20号,广东省,广州市,荔湾区,020,440103,23.118440,113.248700,餐饮服务;中餐厅",
            "深圳北站,致远中路28号,广东省,深圳市,龙华区,0755,440309,22.609330,114.029220,交通设施服务;火车站",
            "会展中心地铁站,福华三路,广东省,深圳市,福田区,0755,440304,22.537190,114.056000,交通设施服务;地铁站",
            "世界之窗,深南大道9037号,广东省,深圳市,南山区,0755,440305,22.536330,113.973490,风景名胜;景点",
            "万象城,宝安南路1881号,广东省,深圳市,罗湖区,0755,440303,22.539620,114.112400,购物服务;商场",
            "深圳宝安国际机场,机场道,广东省,深圳市,宝安区,0755,440306,22.639258,113.810664,交通设施服务;机场",
            "成都东站,邛崃山路333号,四川省,成都市,成华区,028,510108,30.629620,104.141710,交通设施服务;火车站",
            "天府广场地铁站,人民南路一段,四川省,成都市,青羊区,028,510105,30.657440,104.065870,交通设施服务;地铁站",
            "宽窄巷子,长顺上街127号,四川省,成都市,青羊区,028,510105,30.663620,104.053740,风景名胜;景点",
            "陈麻婆豆腐(总店),西玉龙街197号,四川省,成都市,青羊区,028,510105,30.670300,104.059400,餐饮服务;中餐厅",
            "成都IFS国际金融中心,红星路三段1号,四川省,成都市,锦江区,028,510104,30.656300,104.081000,购物服务;商场",
            "杭州东站,天城路1号,浙江省,杭州市,上城区,0571,330102,30.291010,120.212670,交通设施服务;火车站",
            "龙翔桥地铁站,延安路,浙江省,杭州市,上城区,0571,330102,30.259030,120.163410,交通设施服务;地铁站",
            "杭州大厦,武林广场1号,浙江省,杭州市,拱墅区,0571,330105,30.272600,120.162700,购物服务;商场",
            "西湖断桥,北山街,浙江省,杭州市,西湖区,0571,330106,30.259000,120.151600,风景名胜;景点",
            "楼外楼(孤山路店),孤山路30号,浙江省,杭州市,西湖区,0571,330106,30.255100,120.142600,餐饮服务;中餐厅",
    };

    public static final List<String[]> ALL = new ArrayList<>();

    static {
        for (String row : ROWS) {
            ALL.add(row.split(","));
        }
    }

    public static LatLonPoint point(String[] place) {
        return new LatLonPoint(Double.parseDouble(place[7]), Double.parseDouble(place[8]));
    }

    public static PoiItem poiItem(String[] place) {
        PoiItem item = new PoiItem(point(place), place[NAME], place[ADDRESS]);
        item.cityName = place[CITY];
        return item;
    }

    /**
     * Haversine distance in metres.
     */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /**
     * Any point gets the closest of the listed rows, however far away that row lies, while the
     * vendor's reverse geocoding describes the point's own surroundings.
     */
    public static String[] nearest(LatLonPoint point) {
        String[] best = null;
        for (String[] place : ALL) {
            if (best == null || distance(point, point(place)) < distance(point, point(best))) {
                best = place;
            }
        }
        return best;
    }

    /**
     * Answers reach the listener later, on the main thread, as the vendor's SDK delivers them.
     */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
