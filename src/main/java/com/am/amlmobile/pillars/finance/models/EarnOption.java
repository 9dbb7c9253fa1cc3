package com.am.amlmobile.pillars.finance.models;

/**
 * One card of a finance brand under one way to earn (direct earn, point conversion or insurance),
 * as the brand's JSON lists it.
 */
public class EarnOption extends CardInfo {
}
