/*
 * Builds the request objects for round-trip flight bookings from the chosen segments, the
 * travellers and the session values read from MyApplication. The private-order and public-order
 * builders copy outbound fields and their Voyage-prefixed return-leg counterparts. They turn each
 * selected insurance entry into an InsuranceProduct by its code, and fill in contact and login
 * data from the application. The frequent-passenger builder copies segment and login fields plus
 * the passenger list. The public-order builder also encodes rule breaches as strings, with @
 * between items and | between the outbound part and the return part. Each method is static and
 * builds a new object on each call.
 */
package com.zenrirel.tjgl.order.helper;

import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.SegmentList;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.TravelFlight;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.VoyageFlight;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.AddressListBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.event.ExpenseBean;
import com.zenrirel.tjgl.order.bean.AirBackMinPriceBean;
import com.zenrirel.tjgl.order.bean.AirBackPublicPerson;
import com.zenrirel.tjgl.order.bean.ApprovelBean;
import com.zenrirel.tjgl.order.bean.BackPrivateOrderBean;
import com.zenrirel.tjgl.order.bean.BackPublicOrderBean;
import com.zenrirel.tjgl.order.bean.BreakRuleBean;
import com.zenrirel.tjgl.order.bean.FrequentPsgerParam;
import com.zenrirel.tjgl.order.bean.IlleglMessgeBean;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.zenrirel.tjgl.order.bean.InsuranceBean;
import com.zenrirel.tjgl.order.bean.InsuranceProduct;
import com.zenrirel.tjgl.order.bean.ListMessgeDetailBean;
import com.zenrirel.tjgl.order.bean.PassengerModel;
import com.zenrirel.tjgl.order.bean.PublicPriceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络请求报文构建辅助类
 */
public class HttpHelper {

    /**
     * 个人机票订单请求
     */
    public static BackPrivateOrderBean getBackPrivateOrderBean(List<InsuranceBean> insuranceBeans, List<EmployeesBean> persons, SegmentList segmentList, TravelFlight travelFlight, VoyageFlight voyageFlight, AddressListBean addressBean, String orderLink, String mobile) {
        // 从Application中获取需要的参数
        ExpenseBean expenseBean = MyApplication.getMyApplication().getExpenseBean();
        // The expense bean may be null, and it later decides BillInfoId. The birthday read here is
        // the booking user's, and the loop below gives it to every passenger instead of taking it
        // from each traveller.
        String birthday = MyApplication.getMyApplication().getBirthday();
        MyApplication.getMyApplication().getEmpId();
        String agentId = MyApplication.getMyApplication().getAgentId();
        String bookinguserId = MyApplication.getMyApplication().getUserId_2();
        String token = MyApplication.getMyApplication().getToken();
        String enterpriseUserId = MyApplication.getMyApplication().getEnterpriseUserId();
        String bookingUserName = MyApplication.getMyApplication().getUserName();
        String phone = MyApplication.getMyApplication().getTelPhone();
        String email = MyApplication.getMyApplication().getEmail();

        // 实例化乘客模型
        List<PassengerModel> passengerModels = new ArrayList<>();

        //设置乘机人
        for (EmployeesBean bean : persons) {
            // The loop makes one PassengerModel per EmployeesBean, in list order. Gender is turned
            // into text with String.valueOf, so a gender of 1 is sent as "1".
            PassengerModel model = new PassengerModel();
            model.setName(bean.getPsgerName());
            model.setDoumentType(bean.getCardType());
            model.setNumber(bean.getCardID());
            model.setMobile(bean.getPhone());
            model.setSex(String.valueOf(bean.getGender()));
            model.setBirthday(birthday);
            passengerModels.add(model);
        }

        // 构建请求
        BackPrivateOrderBean bean = new BackPrivateOrderBean();
        // Both order builders send this same fixed Source value.
        bean.setSource("TMC Android");

        // Supplier, policy, product, flight and cabin ids come from SegmentList, with plain fields
        // for the outbound leg and Voyage-prefixed fields for the return leg. Dates and city codes
        // come from TravelFlight for the outbound leg and from VoyageFlight for the return leg.
        bean.setAgentId(agentId);
        bean.setEnterpriseUserId(enterpriseUserId);
        bean.setSupplierId(segmentList.SupplierId);
        bean.setVoyageSupplierId(segmentList.VoyageSupplierId);
        bean.setPolicyId(segmentList.PolicyId);
        bean.setVoyagePolicyId(segmentList.VoyagePolicyId);
        bean.setFlightProductId(segmentList.FlightProductId);
        bean.setVoyageFlightProductId(segmentList.VoyageFlightProductId);
        bean.setAirLineProductId(segmentList.AirLineProductId);
        bean.setVoyageAirLineProductId(segmentList.VoyageAirLineProductId);
        bean.setDepartDate(travelFlight.DepartDate);
        bean.setVoyageDepartDate(voyageFlight.DepartDate);
        bean.setDepartCityCode(travelFlight.DepartCityCode);
        bean.setArriveCityCode(travelFlight.ArriveCityCode);
        bean.setVoyageDepartCityCode(voyageFlight.DepartCityCode);
        bean.setVoyageArriveCityCode(voyageFlight.ArriveCityCode);
        bean.setFlightNo(segmentList.FlightNo);
        bean.setVoyageFlightNo(segmentList.VoyageFlightNo);
        bean.setCabinCode(segmentList.CabinCode);
        bean.setVoyageCabinCode(segmentList.VoyageCabinCode);
        bean.setPassengers(passengerModels);
        // 设置保险
        List<InsuranceProduct> insuranceProduct = new ArrayList<>();

        // Only each selected InsuranceBean's insurance code is sent. An empty selection gives an
        // empty product list, not null.
        for (InsuranceBean insuranceBean : insuranceBeans) {
            InsuranceProduct product = new InsuranceProduct(insuranceBean.getInsuranceCode());
            insuranceProduct.add(product);
        }

        bean.setInsuranceProduct(insuranceProduct);
        bean.setMobile(mobile);
        bean.setOrderLink(orderLink);
        bean.setEmail(email);
        bean.setBookingUserId(bookinguserId);
        bean.setToken(token);

        // With no expense selection the bill id is sent as "0". Otherwise the expense's bill id is
        // sent as text.
        if (expenseBean != null) {
            bean.setBillInfoId(String.valueOf(expenseBean.getBillId()));
        } else {
            bean.setBillInfoId("0");
        }


        // With no delivery address the address id is sent as "0", the same placeholder used for
        // the bill id.
        if (addressBean != null) {
            bean.setDeliveryAddressId(String.valueOf(addressBean.getAddressId()));
        } else {
            bean.setDeliveryAddressId("0");
        }

        bean.setBillList("机票");
        bean.setDetails("机票");

        // The delivery address also decides the contact and the bill price. With an address, the
        // addressee and phone come from it and BillPrice is "10". Without one, the booking user's
        // own name and phone from the application are used and BillPrice is "0".
        if (addressBean != null) {
            bean.setAddressee(addressBean.getAddressee());
            bean.setPhone(addressBean.getMobile());
            bean.setBillPrice("10");
        } else {
            bean.setAddressee(bookingUserName);
            bean.setPhone(phone);
            bean.setBillPrice("0");
        }

        return bean;
    }

    /**
     * 常用乘机人请求
     */
    public static FrequentPsgerParam getFrequentPsgerParam(List<InsuranceBean> insuranceBeans, List<EmployeesBean> persons, SegmentList segmentList, TravelFlight travelFlight, VoyageFlight voyageFlight) {
        // Every route field for both legs, dates and city codes included, is read from SegmentList
        // here. The only other sources are the session's user id, token and enterprise user id.
        FrequentPsgerParam psgerParam = new FrequentPsgerParam();
        String bookinguserId = MyApplication.getMyApplication().getUserId_2();
        String token = MyApplication.getMyApplication().getToken();
        String enterpriseUserId = MyApplication.getMyApplication().getEnterpriseUserId();

        psgerParam.EnterpriseUserId = enterpriseUserId;
        psgerParam.FlightProductId = segmentList.FlightProductId;
        psgerParam.AirLineProductId = segmentList.AirLineProductId;
        psgerParam.DepartDate = segmentList.DepartDate;
        psgerParam.DepartCityCode = segmentList.DepartCityCode;
        psgerParam.ArriveCityCode = segmentList.ArriveCityCode;
        psgerParam.FlightNo = segmentList.FlightNo;
        psgerParam.PolicyId = segmentList.PolicyId;
        psgerParam.CabinCode = segmentList.CabinCode;
        psgerParam.UserId = bookinguserId;
        psgerParam.Token = token;
        psgerParam.VoyageDepartDate = segmentList.VoyageDepartDate;
        psgerParam.VoyageDepartCityCode = segmentList.VoyageDepartCityCode;
        psgerParam.VoyageArriveCityCode = segmentList.VoyageArriveCityCode;
        psgerParam.VoyageFlightNo = segmentList.VoyageFlightNo;
        psgerParam.VoyageCabinCode = segmentList.VoyageCabinCode;
        psgerParam.VoyageFlightProductId = segmentList.VoyageFlightProductId;
        psgerParam.VoyageAirLineProductId = segmentList.VoyageAirLineProductId;
        psgerParam.VoyagePolicyId = segmentList.VoyagePolicyId;
        // The passengers are stored as the same list object, so later changes to persons are seen
        // through the returned parameter.
        psgerParam.listIlleglFrequentPsgerModel = persons;

        return psgerParam;
    }

    /**
     *  公共机票订单请求
     */
    public static BackPublicOrderBean getBackPublicOrderBean(List<InsuranceBean> insuranceBeans, List<IlleglPasgerBean> persons, SegmentList segmentList, TravelFlight travelFlight, VoyageFlight voyageFlight,
                                                             AirBackMinPriceBean minPriceBean, PublicPriceBean mPublicPriceBean, int violationType,
                                                             int violationAudit, int ViolationCheck, int mOrderTotalPrice, List<BreakRuleBean> BreakRules,
                                                             ApprovelBean.ListExaminatinPassgerBean ApprovalPerson, IlleglPasgerBean.OrderCostCenterBean Department
            , String TripPurpose, String orderLink, String mobile ) {
        // 请求参数
        String empId = MyApplication.getMyApplication().getEmpId();
        // Session values are read once up front. Birthday is later copied to every passenger, and
        // a null user id is replaced near the end.
        String agentId = MyApplication.getMyApplication().getAgentId();
        String bookinguserId = MyApplication.getMyApplication().getUserId_2();
        String token = MyApplication.getMyApplication().getToken();
        String enterpriseUserId = MyApplication.getMyApplication().getEnterpriseUserId();
        String bookingUserName = MyApplication.getMyApplication().getUserName();
        String phone = MyApplication.getMyApplication().getTelPhone();
        String email = MyApplication.getMyApplication().getEmail();
        String birthday = MyApplication.getMyApplication().getBirthday();

        // 构建订单
        BackPublicOrderBean bean = new BackPublicOrderBean();
        // The lowest-price cabin, flight and policy for both legs come from minPriceBean. Its
        // getters are called directly, so the caller must pass a non-null bean.
        bean.MinCabinCode = minPriceBean.getCabinCode();
        // 往返  去程 最低价航班号
        bean.MinFlightNo = minPriceBean.getFlighNo();
        bean.MinPolicyId = minPriceBean.getMinPolicyId();
        bean.VoyageMinCabinCode = minPriceBean.getVoyageCabinCode();
        bean.VoyageMinFlightNo = minPriceBean.getVoyageFlighNo();
        bean.VoyageMinPolicyId = minPriceBean.getVoyageMinPolicyId();
        bean.DepartCityName = travelFlight.DepartCityName;
        bean.ArriveCityName = travelFlight.ArriveCityName;
        bean.VoyageDepartCityName = voyageFlight.DepartCityName;
        bean.VoyageArriveCityName = voyageFlight.ArriveCityName;
        // 补贴金额
        bean.MakeupPrice = mPublicPriceBean == null ? 0.0f: mPublicPriceBean.getPrice();
        // 联系人名称
        bean.BookingUserName = bookingUserName;
        // 是否属于违规
        bean.ViolationType = violationType;
        // 是否需要进行审批
        bean.ViolationAudit = violationAudit;
        // 审批类型
        bean.ViolationCheck = ViolationCheck;

        // 预订人 员工工号
        bean.EmpId = empId;
        // The order total arrives as an int and is stored unchanged.
        bean.Price = mOrderTotalPrice;
        // 乘客列表
        List<AirBackPublicPerson> publicPassengers = new ArrayList<>();
        //循环添加单个公共乘机人
        for (IlleglPasgerBean bean1: persons) {
            // The loop makes one AirBackPublicPerson per IlleglPasgerBean, in list order.
            AirBackPublicPerson person = new AirBackPublicPerson();
            person.PassgerUserId = bean1.getPassgerUserId();
            // 费用归属类型
            if (bean1.getOrderCostCenter() != null && bean1.getOrderCostCenter().size() > 0) {
                // Each checked cost center overwrites the previous one, so the last checked entry
                // wins. If none is checked, the three cost-center fields keep their defaults.
                for (IlleglPasgerBean.OrderCostCenterBean bean2: bean1.getOrderCostCenter()) {
                    if (bean2.isChecked()) {
                        person.CostCenterType = bean2.getCenterType();
                        person.CostCenterId = bean2.getCostCenterId();
                        person.CostCenterName = bean2.getName();
                    }
                }
            }
            // The passenger's own illegal flag is copied as is. The order-level Illegal further
            // down comes from the price bean instead.
            person.Illegal = bean1.IsIllegal;
            // 当前乘机人与违规描述
            StringBuffer PassgerBreakRuleReason = new StringBuffer("");
            // 接收去程乘机人的信息
            List<ListMessgeDetailBean> goDetailBean = new ArrayList<>();
            // 接收返程乘机人的信息
            List<ListMessgeDetailBean> backDetailBean = new ArrayList<>();
            // 乘机人返程与去程
            // 非空判断
            List<IlleglMessgeBean> illeglMessgeBeans = bean1.getIlleglMessge();

            // A message whose title contains 去 (outbound) fills the outbound list; any other
            // message fills the return list. A later message for the same leg replaces the earlier
            // one. With no messages, both lists stay empty.
            if (illeglMessgeBeans != null && illeglMessgeBeans.size() > 0) {
                for (IlleglMessgeBean messgeBean: illeglMessgeBeans) {
                    if (messgeBean.getTitle().contains("去")) {
                        goDetailBean = messgeBean.getListMessgeDetail();
                    } else {
                        backDetailBean = messgeBean.getListMessgeDetail();
                    }
                }
            }

            // Each outbound value is followed by @, then | marks the switch of leg, then the
            // return values follow. For example, outbound values x and y with return value z give
            // "x@y@|z@". A passenger with no messages gets just "|".
            for (ListMessgeDetailBean bean2: goDetailBean) {
                PassgerBreakRuleReason.append(bean2.getValues()).append("@");
            }
            // 去程与返程之间的分隔符
            PassgerBreakRuleReason.append("|");
            for (ListMessgeDetailBean bean2: backDetailBean) {
                PassgerBreakRuleReason.append(bean2.getValues()).append("@");
            }
            // 报文
            person.PassgerBreakRuleReason = PassgerBreakRuleReason.toString();
            // Every passenger gets the same amount as the order's MakeupPrice, or 0.0 when no
            // price bean is given.
            person.Price = mPublicPriceBean == null ?0.0f: mPublicPriceBean.getPrice();
            // The passenger's EmpId reuses the passenger user id, not the booking user's empId.
            person.EmpId = bean1.getPassgerUserId();
            person.Name = bean1.getPsgerName();
            person.DoumentType = bean1.getCardType();
            person.Number = bean1.getCardID();
            person.Mobile = bean1.getPhone();
            person.Sex = bean1.getGender();
            person.Birthday = birthday;
            // 将结果添加到列表中
            publicPassengers.add(person);
        }

        bean.publicPassengers = publicPassengers;
        // 报销信息对象
        bean.ExpenseAscription = segmentList.DepartDate + travelFlight.DepartTime + travelFlight.DepartAirport + "@" + travelFlight.ArriveDate + travelFlight.ArriveTime + travelFlight.ArriveAirport + segmentList.FlightNo
                +segmentList.CabinDescribe + segmentList.Discount +"折扣@单价" + segmentList.TicketPrice + "@";
        // The return-leg text mirrors the outbound one above. It joins departure date, time and
        // airport, an @, arrival date, time and airport, the flight number, the cabin description,
        // the discount with its discount and unit-price labels, the ticket price, and a trailing
        // @. String concatenation turns any null part into the text "null".
        bean.ViolatExpenseAscription = segmentList.VoyageDepartDate + voyageFlight.DepartTime + voyageFlight.DepartAirport + "@" + voyageFlight.ArriveDate + voyageFlight.ArriveTime + voyageFlight.ArriveAirport + segmentList.VoyageFlightNo
                + segmentList.VoyageCabinDescribe + segmentList.VoyageDiscount +"折扣@单价" + segmentList.VoyageTicketPrice + "@";
        // Approver and department are optional. A null approver sends a null id and name, and a
        // null department sends 0 for both cost center id and type.
        bean.ExamineUserId = ApprovalPerson == null?null:ApprovalPerson.getExaminatinUserID();
        bean.CostCenterId = Department == null?0:Department.getCostCenterId();
        bean.CenterType = Department == null?0:Department.getCenterType();
        bean.ExamineName = ApprovalPerson == null?null:ApprovalPerson.getExaminatinName();
        bean.TripPurpose = TripPurpose;
        // The order is marked illegal only when a price bean is present and flags itself illegal.
        bean.Illegal = mPublicPriceBean != null && mPublicPriceBean.isIsIllegal();

        // breakRuleReason collects rule names and reasonDetail collects checked reasons. Both use
        // @ between items and | between the outbound part and the return part.
        StringBuffer reasonDetail = new StringBuffer("");
        StringBuffer breakRuleReason = new StringBuffer("");

        // Rules are grouped by SpecificVoyage: 1 is outbound, 2 is return and 3 is both legs.
        // Other values are dropped from the text but still count in the size check at the end.
        List<BreakRuleBean> ruleBeans1 = new ArrayList<>();
        List<BreakRuleBean> ruleBeans2 = new ArrayList<>();
        List<BreakRuleBean> ruleBeans3 = new ArrayList<>();

        for (BreakRuleBean ruleReasonBean: BreakRules) {
            // 将违规原因的类型分组
            switch (ruleReasonBean.getSpecificVoyage()) {
                // 去程
                case 1:
                    ruleBeans1.add(ruleReasonBean);
                    break;
                // 返程
                case 2:
                    ruleBeans2.add(ruleReasonBean);
                    break;
                // 去返
                case 3:
                    ruleBeans3.add(ruleReasonBean);
                    break;
                default:
                    break;
            }
        }

        // 去程
        for (int i = 0; i < ruleBeans1.size(); i++) {
            // The last outbound name loses its trailing @ only when there are no both-leg rules,
            // since it then ends the outbound part. Otherwise the both-leg names follow it.
            BreakRuleBean breakRuleBean1 = ruleBeans1.get(i);
            // 没有去返违规时 最后一项不加分隔符
            if (ruleBeans3.size() == 0) {
                // 不是最后一个
                if (i < ruleBeans1.size() - 1) {
                    breakRuleReason.append(breakRuleBean1.getName()).append("@");
                } else {
                    breakRuleReason.append(breakRuleBean1.getName());
                }
            } else {
                breakRuleReason.append(breakRuleBean1.getName()).append("@");
            }

            // 遍历单个类型
            for (BreakRuleBean.BreakRuleReasonBean breakRuleReasonBean: breakRuleBean1.getBreakRuleReason()) {
                // Every checked reason adds the rule name, the reason label and the content, each
                // followed by @. A rule with two checked reasons therefore appears twice in
                // reasonDetail.
                if (breakRuleReasonBean.isCheck()) {
                    reasonDetail.append(breakRuleBean1.getName()).append("@违规原因：").append(breakRuleReasonBean.getContent()).append("@");
                }
            }
        }
        // 去返
        for (int i = 0; i < ruleBeans3.size(); i++) {
            // Both-leg rules are appended to the outbound part here and again to the return part
            // below, so they appear on both sides. The last one has no trailing @.
            BreakRuleBean breakRuleBean3 = ruleBeans3.get(i);
            if (i < ruleBeans3.size() - 1) {
                breakRuleReason.append(breakRuleBean3.getName()).append("@");
            } else {
                breakRuleReason.append(breakRuleBean3.getName());
            }

            for (BreakRuleBean.BreakRuleReasonBean breakRuleReasonBean: breakRuleBean3.getBreakRuleReason()) {
                if (breakRuleReasonBean.isCheck()) {
                    reasonDetail.append(breakRuleBean3.getName()).append("@违规原因：").append(breakRuleReasonBean.getContent()).append("@");
                }
            }
        }

        // 去程与返程之间的分隔符
        reasonDetail.append("|");
        // Example: outbound A and B with return C and no both-leg rules gives "A@B|C". Adding a
        // both-leg rule D gives "A@B@D|C@D". With only return rules, the string starts with "|".
        breakRuleReason.append("|");

        // 返程
        for (int i = 0; i < ruleBeans2.size(); i++) {
            // The return part follows the same trailing-@ rule as the outbound part. It depends on
            // whether both-leg rules will be appended after it.
            BreakRuleBean breakRuleBean1 = ruleBeans2.get(i);
            // 没有去返违规时 最后一项不加分隔符
            if (ruleBeans3.size() == 0) {
                // 不是最后一个
                if (i < ruleBeans2.size() - 1) {
                    breakRuleReason.append(breakRuleBean1.getName()).append("@");
                } else {
                    breakRuleReason.append(breakRuleBean1.getName());
                }
            } else {
                breakRuleReason.append(breakRuleBean1.getName()).append("@");
            }

            // 遍历单个类型
            for (BreakRuleBean.BreakRuleReasonBean breakRuleReasonBean: breakRuleBean1.getBreakRuleReason()) {
                if (breakRuleReasonBean.isCheck()) {
                    reasonDetail.append(breakRuleBean1.getName()).append("@违规原因：").append(breakRuleReasonBean.getContent()).append("@");
                }
            }
        }
        // 去返
        for (int i = 0; i < ruleBeans3.size(); i++) {
            // This pass writes the same both-leg names a second time, now closing the return part.
            BreakRuleBean breakRuleBean3 = ruleBeans3.get(i);
            if (i < ruleBeans3.size() - 1) {
                breakRuleReason.append(breakRuleBean3.getName()).append("@");
            } else {
                breakRuleReason.append(breakRuleBean3.getName());
            }

            for (BreakRuleBean.BreakRuleReasonBean breakRuleReasonBean: breakRuleBean3.getBreakRuleReason()) {
                if (breakRuleReasonBean.isCheck()) {
                    reasonDetail.append(breakRuleBean3.getName()).append("@违规原因：").append(breakRuleReasonBean.getContent()).append("@");
                }
            }
        }

        // 判断是否是没有违规 如果没有违规 就直接传 null 如果有违规 就传报文
        if (BreakRules.size() != 0) {
            // An empty BreakRules list sends null for both fields. A non-empty list whose rules
            // all have other SpecificVoyage values still sends "|" for each field.
            bean.BreakRuleReason = breakRuleReason.toString();
            bean.ReasonDetail = reasonDetail.toString();
        } else {
            bean.BreakRuleReason = null;
            bean.ReasonDetail = null;
        }

        // The VIP hidden-cabin flag and price are copied for each leg straight from SegmentList.
        bean.VipNoCabin = segmentList.VipNoCabin;
        bean.VipNoCabinPrice = segmentList.VipNoCabinPrice;
        bean.VoyageVipNoCabin = segmentList.VoyageVipNoCabin;
        // 往返 返程 VIP隐藏价格
        bean.VoyageVipNoCabinPrice = segmentList.VoyageVipNoCabinPrice;
        // 数据来源
        bean.Source = "TMC Android";
        // 代理协议Id
        bean.AgentId = agentId;
        // 企业用户Id
        bean.EnterpriseUserId = enterpriseUserId;
        // 往返 去程 产品供应商Id
        bean.SupplierId = segmentList.SupplierId;
        // 往返 返程 产品供应商Id
        bean.VoyageSupplierId = segmentList.VoyageSupplierId;
        // 往返 去程 公司差标 传政策Id
        bean.PolicyId = segmentList.PolicyId;
        // 往返  返程 公司差标 传政策Id
        bean.VoyagePolicyId = segmentList.VoyagePolicyId;
        // 往返  去程 产品Id
        bean.FlightProductId = segmentList.FlightProductId;
        // 往返  返程 产品Id
        bean.VoyageFlightProductId = segmentList.VoyageFlightProductId;
        // 往返  去程 产品Id
        bean.AirLineProductId = segmentList.AirLineProductId;
        // 往返  返程 产品Id
        bean.VoyageAirLineProductId = segmentList.VoyageAirLineProductId;
        // 往返 返程 出发日期
        bean.VoyageDepartDate = segmentList.VoyageDepartDate;
        // 往返  去程 出发日期
        bean.DepartDate = segmentList.DepartDate;
        // 往返  去程 出发城市Code
        bean.DepartCityCode = segmentList.DepartCityCode;
        // 往返  去程 到达城市Code
        bean.ArriveCityCode = segmentList.ArriveCityCode;
        // 往返 返程 出发城市Code
        bean.VoyageDepartCityCode = segmentList.VoyageDepartCityCode;
        // 往返 返程 到达城市Code
        bean.VoyageArriveCityCode = segmentList.VoyageArriveCityCode;
        // 往返  去程 航班号
        bean.FlightNo = segmentList.FlightNo;
        // 往返 返程 航班号
        bean.VoyageFlightNo = segmentList.VoyageFlightNo;
        // 往返 去程 舱位等级
        bean.CabinCode = segmentList.CabinCode;
        // 往返  返程 舱位等级
        bean.VoyageCabinCode = segmentList.VoyageCabinCode;

        // 保险对象
        List<InsuranceProduct> insuranceProduct = new ArrayList<>();

        // 添加保险对象
        for (InsuranceBean insuranceBean: insuranceBeans) {
            // Insurance is built exactly as in the private order, keeping only each selected code.
            InsuranceProduct product = new InsuranceProduct(insuranceBean.getInsuranceCode());
            insuranceProduct.add(product);
        }

        bean.insuranceProduct = insuranceProduct;

        bean.OrderLink = orderLink;
        bean.Mobile = mobile;
        bean.Email = email;
        // Unlike the private order, a null booking user id is sent as "0". The token, email, link
        // and mobile are sent as given.
        bean.BookingUserId = bookinguserId == null ?"0":bookinguserId;
        bean.Token = token;

        return bean;
    }

}
