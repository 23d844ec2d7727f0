/*
 * DataPackage whose "data" array holds plain keyword strings, one per entry.
 */
package com.quadanex.yuedu.model.bean.packages;

public class KeyWordPackage extends DataPackage<String> {
}
