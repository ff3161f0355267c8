/*
 * Groups a hotel check request: enterprise user, product, price, check-in time, city, passenger
 * user id, token and traveller list, all set together by the eight-argument constructor; there are
 * no accessors.
 */
package com.zenrirel.tjgl.order.bean;

import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;

import java.util.List;

public class HotelIlleglCheckModel {


    private String EnterpriseUserId;
    private String ProductId;
    /**
     * Price and CheckInTime are Strings, so their format is fixed by whoever builds the object.
     */
    private String Price;
    private String CheckInTime;


    private String CityId;
    private String PassgerUserId;
    private String Token;
    private List<EmployeesBean> listIlleglFrequentPsgerModel;



    public HotelIlleglCheckModel(String EnterpriseUserId, String ProductId, String Price, String CheckInTime, String CityId,
                                 String PassgerUserId, String Token, List<EmployeesBean> listIlleglFrequentPsgerModel) {
        this.EnterpriseUserId = EnterpriseUserId;
        this.ProductId = ProductId;
        this.Price = Price;
        this.CheckInTime = CheckInTime;
        this.CityId = CityId;
        this.PassgerUserId = PassgerUserId;
        this.Token = Token;
        this.listIlleglFrequentPsgerModel = listIlleglFrequentPsgerModel;
    }
    /**
     * Leaves every field null.
     */
    public HotelIlleglCheckModel() {



    }

}
