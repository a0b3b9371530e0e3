/*
 * Lists the ad slot keys. Each constant overrides toString to return its "x-y" key, which AdLoader
 * passes to RationConfigLoader.getRationList. Editing a string changes which config is fetched,
 * while renaming a constant does not.
 */
package com.jallazo.sdk.ad.manager

enum class AdPosition {

    P_1_1 {
        override fun toString(): String {
            return "1-1"
        }
    },
    P_3_1 {
        override fun toString(): String {
            return "3-1"
        }
    },

    P_4_1 {
        override fun toString(): String {
            return "4-1"
        }
    },

    P_5_1 {
        override fun toString(): String {
            return "5-1"
        }
    },

    P_6_1 {
        override fun toString(): String {
            return "6-1"
        }
    },
    P_7_1 {
        override fun toString(): String {
            return "7-1"
        }
    },
}
