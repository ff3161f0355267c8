package com.zenrirel.tjgl.home.seek.useCar.bean;

import com.zenrirel.tjgl.home.seek.car.bean.DiDiAssociationBean;

/**
 * One place of DidiGetAddressAssociate, as the older car screens name it.
 */
public class PlaceDataBean extends DiDiAssociationBean {
}
