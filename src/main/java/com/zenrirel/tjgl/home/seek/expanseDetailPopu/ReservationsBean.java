package com.zenrirel.tjgl.home.seek.expanseDetailPopu;

/**
 * 费用明细的多布局需要的最上层的bean
 */
public class ReservationsBean{
}
