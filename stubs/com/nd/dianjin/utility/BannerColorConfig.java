/* Stand-in for the com.nd.dianjin ad SDK: the banner's colours, left at their defaults. */
package com.nd.dianjin.utility;

public class BannerColorConfig {
}
