package app.loader;

public final class ResolutionResult {

    public int packageId;

    public int resourceId;

    public int typeId;

    /**
     * Sets every id to zero explicitly.
     */
    public ResolutionResult() {
        resourceId = 0;
        this.packageId = 0;
        this.typeId = 0;
    }

    // Leaves all fields at their defaults; the argument is ignored.
    public ResolutionResult(int unused) {}
}
