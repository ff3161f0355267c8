package com.zenrirel.tjgl.journey.bean;

/**行程管理:
 */
public class JourneyBean {


}
