package unnamed;

public final class DimensionHolder {
    public int upperSlotA;
    public int upperSlotA0;
    public int upperSlotA1;
    public int upperSlotA2;
    public int upperSlotB;
    public int upperSlotB0;
    public int upperSlotB1;
    public int upperSlotB2;
    public int upperSlotC;
    public int upperSlotC0;
    public int upperSlotC1;
    public int upperSlotC2;
    public int upperSlotD;
    public int upperSlotD0;
    public int upperSlotD1;
    public int upperSlotD2;
    public int upperSlotE;
    public int upperSlotE0;
    public int upperSlotE1;
    public int upperSlotE2;
    public int upperSlotF;
    public int upperSlotF0;
    public int upperSlotF1;
    public int upperSlotF2;
    public int upperSlotG;
    public int upperSlotG0;
    public int upperSlotG1;
    public int upperSlotH;
    public int upperSlotH0;
    public int upperSlotH1;
    public int upperSlotI;
    public int upperSlotI0;
    public int upperSlotI1;
    public int upperSlotJ;
    public int upperSlotJ0;
    public int upperSlotJ1;
    public int upperSlotK;
    public int upperSlotK0;
    public int upperSlotK1;
    public int upperSlotL;
    public int upperSlotL0;
    public int upperSlotL1;

    public int upperSlotM;
    public int upperSlotM0;
    public int upperSlotM1;

    public int upperSlotN;
    public int upperSlotN0;
    public int upperSlotN1;

    public int upperSlotO;
    public int upperSlotO0;
    public int upperSlotO1;

    public int upperSlotP;
    public int upperSlotP0;
    public int upperSlotP1;

    public int upperSlotQ;
    public int upperSlotQ0;
    public int upperSlotQ1;

    public int upperSlotR;
    public int upperSlotR0;
    public int upperSlotR1;

    public int upperSlotS;
    public int upperSlotS0;
    public int upperSlotS1;

    public int upperSlotT;
    public int upperSlotT0;
    public int upperSlotT1;

    public int upperSlotU;
    public int upperSlotU0;
    public int upperSlotU1;

    public int upperSlotV;
    public int upperSlotV0;
    public int upperSlotV1;

    public int upperSlotW;
    public int upperSlotW0;
    public int upperSlotW1;

    public int upperSlotX;
    public int upperSlotX0;
    public int upperSlotX1;

    public int upperSlotY;
    public int upperSlotY0;
    public int upperSlotY1;

    public int upperSlotZ;
    public int upperSlotZ0;
    public int upperSlotZ1;

    public int lowerSlotA;
    public int lowerSlotA0;
    public int lowerSlotA1;
    public int lowerSlotA2;
    public int lowerSlotB;
    public int lowerSlotB0;
    public int lowerSlotB1;
    public int lowerSlotB2;
    public int lowerSlotC;
    public int lowerSlotC0;
    public int lowerSlotC1;
    public int lowerSlotC2;
    public int lowerSlotD;
    public int lowerSlotD0;
    public int lowerSlotD1;
    public int lowerSlotD2;
    public int lowerSlotE;
    public int lowerSlotE0;
    public int lowerSlotE1;
    public int lowerSlotE2;
    public int lowerSlotF;
    public int lowerSlotF0;
    public int lowerSlotF1;
    public int lowerSlotF2;
    public int lowerSlotG;
    public int lowerSlotG0;
    public int lowerSlotG1;
    public int lowerSlotG2;
    public int lowerSlotH;
    public int lowerSlotH0;
    public int lowerSlotH1;
    public int lowerSlotH2;
    public int lowerSlotI;
    public int lowerSlotI0;
    public int lowerSlotI1;
    public int lowerSlotI2;
    public int lowerSlotJ;
    public int lowerSlotJ0;
    public int lowerSlotJ1;
    public int lowerSlotJ2;
    public int lowerSlotK;
    public int lowerSlotK0;
    public int lowerSlotK1;
    public int lowerSlotK2;
    public int lowerSlotL;
    public int lowerSlotL0;
    public int lowerSlotL1;
    public int lowerSlotL2;

    public int lowerSlotM;
    public int lowerSlotM0;
    public int lowerSlotM1;
    public int lowerSlotM2;

    public int lowerSlotN;
    public int lowerSlotN0;
    public int lowerSlotN1;
    public int lowerSlotN2;

    public int lowerSlotO;
    public int lowerSlotO0;
    public int lowerSlotO1;
    public int lowerSlotO2;

    public int lowerSlotP;
    public int lowerSlotP0;
    public int lowerSlotP1;
    public int lowerSlotP2;

    public int lowerSlotQ;
    public int lowerSlotQ0;
    public int lowerSlotQ1;
    public int lowerSlotQ2;

    public int lowerSlotR;
    public int lowerSlotR0;
    public int lowerSlotR1;
    public int lowerSlotR2;

    public int lowerSlotS;
    public int lowerSlotS0;
    public int lowerSlotS1;
    public int lowerSlotS2;

    public int lowerSlotT;
    public int lowerSlotT0;
    public int lowerSlotT1;
    public int lowerSlotT2;

    public int lowerSlotU;
    public int lowerSlotU0;
    public int lowerSlotU1;
    public int lowerSlotU2;

    public int lowerSlotV;
    public int lowerSlotV0;
    public int lowerSlotV1;
    public int lowerSlotV2;

    public int lowerSlotW;
    public int lowerSlotW0;
    public int lowerSlotW1;
    public int lowerSlotW2;

    public int lowerSlotX;
    public int lowerSlotX0;
    public int lowerSlotX1;
    public int lowerSlotX2;

    public int lowerSlotY;
    public int lowerSlotY0;
    public int lowerSlotY1;
    public int lowerSlotY2;

    public int lowerSlotZ;
    public int lowerSlotZ0;
    public int lowerSlotZ1;
    public int lowerSlotZ2;
    public final HolderStep[] listeners = new HolderStep[]
            {
                    new IndexedTask(this, 2),
                    new RangeStep(this, 0),
                    new BoundStep(this),
                    new LinkedStep(this),
                    new CompactStep(this, 1),
                    new OffsetStep(this, 0),
                    new CountStep(this, 0),
                    new SharedStep(this, 1),
                    new LengthStep(this, 0),
                    new MarkStep(this, 0),
                    new DeltaStep(this, 0),
                    new ZoneStep(this, 1)
            };
}
