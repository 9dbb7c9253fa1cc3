package vouchers

/**
 * The member's rewards (Gson model), in the four sections of the rewards summary: upgrade
 * vouchers, lounge passes, lounge passes shared with the member, and the other rewards. Each
 * section lists its vouchers grouped by benefit.
 */
data class Rewards(
    val upgradeVouchers: List<VoucherGroup> = emptyList(),
    val loungePasses: List<VoucherGroup> = emptyList(),
    val sharedLoungePasses: List<VoucherGroup> = emptyList(),
    val others: List<VoucherGroup> = emptyList(),
)

/**
 * One benefit's vouchers: the benefit entitlement's type and sub code, the vouchers, and the page
 * that shows them when the benefit has one of its own (else the section's voucher page shows them).
 */
data class VoucherGroup(
    val benefitEntitlementType: String? = null,
    val benefitEntitlementSubCode: String? = null,
    val redirectionUrl: String? = null,
    val voucherList: List<Voucher> = emptyList(),
)

/** One voucher; a lounge pass names its cabin class. */
data class Voucher(
    val classType: String? = null,
)
