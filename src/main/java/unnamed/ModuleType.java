package unnamed;

/**
 * The parts of the hardware tree (base group, chassis, modules, GS drives), which are dragged
 * into the rack, plus the two chassis locations read by the module info dialog. The part number
 * of a part is its name with '_' turned into '-'. For a GS drive the value is its module id; for
 * PowerSupply and Base it is the slot, 64 and 0.
 */
public enum ModuleType {
  // Hardware tree sections. HardwarePanel shows each section as an EnumSet range, so the order
  // within a section and the first and last constant of each must stay as they are.
  REMOTE_BG(Kind.GROUP, 0),
  // Base chassis
  P3_03B(Kind.CHASSIS, 0), P3_05B(Kind.CHASSIS, 0), P3_08B(Kind.CHASSIS, 0),
  P3_11B(Kind.CHASSIS, 0),
  // Main CPU
  P3_550(Kind.MODULE, 0),
  // Discrete input
  P3_08ND3S(Kind.MODULE, 0), P3_08NAS(Kind.MODULE, 0), P3_16ND3(Kind.MODULE, 0),
  P3_16NA(Kind.MODULE, 0), P3_32ND3(Kind.MODULE, 0), P3_64ND3(Kind.MODULE, 0),
  P3_16SIM(Kind.MODULE, 0),
  // Discrete output
  P3_08TD1S(Kind.MODULE, 0), P3_08TD2S(Kind.MODULE, 0), P3_16TD1(Kind.MODULE, 0),
  P3_16TD2(Kind.MODULE, 0), P3_16TD3P(Kind.MODULE, 0), P3_32TD1(Kind.MODULE, 0),
  P3_32TD1P(Kind.MODULE, 0), P3_32TD2(Kind.MODULE, 0), P3_32TD2P(Kind.MODULE, 0),
  P3_64TD1(Kind.MODULE, 0), P3_64TD2(Kind.MODULE, 0), P3_08TAS(Kind.MODULE, 0),
  P3_16TA(Kind.MODULE, 0), P3_08TRS(Kind.MODULE, 0), P3_08TRS_1(Kind.MODULE, 0),
  P3_16TR(Kind.MODULE, 0),
  // Analog input
  P3_04ADS(Kind.MODULE, 0), P3_08AD(Kind.MODULE, 0), P3_16AD_1(Kind.MODULE, 0),
  P3_16AD_2(Kind.MODULE, 0), P3_08RTD(Kind.MODULE, 0), P3_08THM(Kind.MODULE, 0),
  // Analog output
  P3_04DA(Kind.MODULE, 0), P3_06DAS_1(Kind.MODULE, 0), P3_06DAS_2(Kind.MODULE, 0),
  P3_08DA_1(Kind.MODULE, 0), P3_08DA_2(Kind.MODULE, 0), P3_16DA_1(Kind.MODULE, 0),
  P3_16DA_2(Kind.MODULE, 0),
  // Analog combination
  P3_8AD4DA_1(Kind.MODULE, 0), P3_8AD4DA_2(Kind.MODULE, 0),
  // Specialty
  P3_ESCM(Kind.MODULE, 0), P3_HSI(Kind.MODULE, 0), P3_HSO(Kind.MODULE, 0),
  // GS drives, with their module ids; 1xx, 2xx, 4xx and 5xx are the voltage classes, ordered by
  // power within each.
  GS1_10P2(Kind.DRIVE, 4352), GS1_10P5(Kind.DRIVE, 4353), GS1_20P2(Kind.DRIVE, 4354),
  GS1_20P5(Kind.DRIVE, 4355), GS1_21P0(Kind.DRIVE, 4356), GS1_22P0(Kind.DRIVE, 4357),
  GS2_10P2(Kind.DRIVE, 4621), GS2_10P5(Kind.DRIVE, 4622), GS2_11P0(Kind.DRIVE, 4623),
  GS2_20P5(Kind.DRIVE, 4608), GS2_21P0(Kind.DRIVE, 4609), GS2_22P0(Kind.DRIVE, 4610),
  GS2_23P0(Kind.DRIVE, 4611), GS2_25P0(Kind.DRIVE, 4612), GS2_27P5(Kind.DRIVE, 4613),
  GS2_41P0(Kind.DRIVE, 4615), GS2_42P0(Kind.DRIVE, 4616), GS2_43P0(Kind.DRIVE, 4617),
  GS2_45P0(Kind.DRIVE, 4618), GS2_47P5(Kind.DRIVE, 4619), GS2_4010(Kind.DRIVE, 4620),
  GS2_51P0(Kind.DRIVE, 4629), GS2_52P0(Kind.DRIVE, 4630), GS2_53P0(Kind.DRIVE, 4631),
  GS2_55P0(Kind.DRIVE, 4632), GS2_57P5(Kind.DRIVE, 4633), GS2_5010(Kind.DRIVE, 4634),
  GS3_21P0(Kind.DRIVE, 4864), GS3_22P0(Kind.DRIVE, 4865), GS3_23P0(Kind.DRIVE, 4866),
  GS3_25P0(Kind.DRIVE, 4867), GS3_27P5(Kind.DRIVE, 4868), GS3_2010(Kind.DRIVE, 4869),
  GS3_2015(Kind.DRIVE, 4870), GS3_2020(Kind.DRIVE, 4871), GS3_2025(Kind.DRIVE, 4872),
  GS3_2030(Kind.DRIVE, 4873), GS3_2040(Kind.DRIVE, 4874), GS3_2050(Kind.DRIVE, 4875),
  GS3_41P0(Kind.DRIVE, 4876), GS3_42P0(Kind.DRIVE, 4877), GS3_43P0(Kind.DRIVE, 4878),
  GS3_45P0(Kind.DRIVE, 4879), GS3_47P5(Kind.DRIVE, 4880), GS3_4010(Kind.DRIVE, 4881),
  GS3_4015(Kind.DRIVE, 4882), GS3_4020(Kind.DRIVE, 4883), GS3_4025(Kind.DRIVE, 4884),
  GS3_4030(Kind.DRIVE, 4885), GS3_4040(Kind.DRIVE, 4886), GS3_4050(Kind.DRIVE, 4887),
  GS3_4060(Kind.DRIVE, 4888), GS3_4075(Kind.DRIVE, 4889), GS3_4100(Kind.DRIVE, 4890),
  // Locations of a chassis read by the module info dialog
  PowerSupply(64),
  Base(0);

  /** What kind of part a constant is; TreeNodeTransferHandler builds the part from it. */
  interface Kind {
    int NONE = 0, GROUP = 1, CHASSIS = 2, MODULE = 3, DRIVE = 4;
  }

  private final int value;
  private final int kind;

  ModuleType(int value) {
    this(Kind.NONE, value);
  }

  ModuleType(int kind, int value) {
    this.kind = kind;
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

  final int getKind() {
    return this.kind;
  }

  /** The part number, e.g. "P3-16AD-1"; the tree shows this text. */
  @Override
  public final String toString() {
    if (kind == Kind.GROUP)
      return "Remote Base Group";
    return name().replace('_', '-');
  }
}
