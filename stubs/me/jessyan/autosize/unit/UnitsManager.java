// Stand-in for AutoSize (not served): UnitsManager, which keeps the supported extra unit.
package me.jessyan.autosize.unit;

public class UnitsManager {

    private Subunits mSupportSubunits;

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        this.mSupportSubunits = supportSubunits;
        return this;
    }
}
