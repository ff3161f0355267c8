/*
 * Carries one passenger's ids, name, phone, card type and number, gender string and two int codes,
 * set together by the constructor or left null and 0 by the empty one.
 */
package com.zenrirel.tjgl.order.bean;

/*
请求模型 添加常用乘机人 参数
 */
public class IlleglFrequentPsgerModel {

    private String PassgerUserId;
    private String PsgerName;
    private String Phone;
    private String CardType;
    private String CardID;
    private String Gender;
    private int PsgerType;
    private int RoseType;

    /**
     * Positional order differs from field order: PsgerType and Gender come first, RoseType fifth.
     */
    public IlleglFrequentPsgerModel(int PsgerType,String Gender, String PassgerUserId, String Phone, int RoseType,
                                    String PsgerName, String CardType, String CardID) {
        this.PsgerType = PsgerType;
        this.Gender = Gender;
        this.PassgerUserId = PassgerUserId;
        this.Phone = Phone;
        this.RoseType = RoseType;
        this.PsgerName = PsgerName;
        this.CardType = CardType;
        this.CardID = CardID;
    }
    public IlleglFrequentPsgerModel() {



    }

}
