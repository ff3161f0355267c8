package com.zenrirel.tjgl.mine.commonInfo.fragment.bean;

import com.zenrirel.tjgl.mine.addInfo.bean.DeliveryAddress;

/**
 * 常用地址列表的一项（Address/GetAddressList、Address/GetDefault 的 Result），
 * 字段与新增、修改地址时提交的 DeliveryAddress 相同
 */
public class AddressListBean extends DeliveryAddress {
}
