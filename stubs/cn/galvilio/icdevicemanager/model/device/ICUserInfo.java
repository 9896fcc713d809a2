// Stand-in for the scale SDK's ICUserInfo: the profile of the person on the scale.
package cn.galvilio.icdevicemanager.model.device;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

public class ICUserInfo {
    public ICConstant.ICKitchenScaleUnit kitchenUnit;
    public ICConstant.ICRulerUnit rulerUnit;
    public double weight;
    public Integer age;
    public Integer height;
    public ICConstant.ICSexType sex;
    public int userIndex;
    public ICConstant.ICPeopleType peopleType;
}
