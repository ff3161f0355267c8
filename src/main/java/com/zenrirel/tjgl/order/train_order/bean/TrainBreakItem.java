package com.zenrirel.tjgl.order.train_order.bean;

//断档理由
public class TrainBreakItem {
}
