// Stand-in for com.qiyukf.unicorn.api.SavePowerConfig of the Qiyu customer-service SDK, which no
// registry serves. Written for this build.
package com.qiyukf.unicorn.api;

/**
 * Power-saving settings; the defaults are used.
 */
public class SavePowerConfig {
}
