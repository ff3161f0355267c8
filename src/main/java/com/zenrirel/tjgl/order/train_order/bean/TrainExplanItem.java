package com.zenrirel.tjgl.order.train_order.bean;

/*
* 使用说明
* */
public class TrainExplanItem {
}
