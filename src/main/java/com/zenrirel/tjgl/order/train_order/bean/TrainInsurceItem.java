package com.zenrirel.tjgl.order.train_order.bean;

//保险整体更新
public class TrainInsurceItem {
}
