// Stand-in for the scale SDK's ICWeightData: one reading that a scale sends.
package cn.galvilio.icdevicemanager.model.data;

import com.galvilio.icbodyfatalgorithms.ICBodyFatAlgorithmsType;

public class ICWeightData {
    public ICBodyFatAlgorithmsType bfa_type;
    public double bmi;
    public int bmr;
    public double bodyFatPercent;
    public double boneMass;
    public int bodyType;
    public double bodyScore;
    public int data_calc_type;
    public int electrode;
    public Object extData;
    public int hr;
    public double imp;
    public double imp2;
    public double imp3;
    public double imp4;
    public double imp5;
    public double[] impendences;
    public boolean isStabilized;
    public boolean isSupportHR;
    public int impendenceProperty;
    public int impendenceType;
    public int kg_scale_division;
    public int lb_scale_division;
    public double moisturePercent;
    public double musclePercent;
    public int physicalAge;
    public int precision_kg;
    public int precision_lb;
    public int precision_st_lb;
    public double proteinPercent;
    public double smPercent;
    public int state;
    public double subcutaneousFatPercent;
    public double temperature;
    public long time;
    public double targetWeight;
    public double targetBodyfatMass;
    public double targetSMMMass;
    public double visceralFat;
    public int weight_g;
    public double weight_kg;
    public double weight_lb;
    public int weight_st;
    public double weight_st_lb;
}
