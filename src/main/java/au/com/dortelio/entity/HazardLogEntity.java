package au.com.dortelio.entity;

/** A hazard log of the centre. */
public final class HazardLogEntity extends BaseEntity {
    public String title;
    public String status;
}
