/*
 * DataPackage whose "data" array holds plain strings, one per hot word.
 */
package com.quadanex.yuedu.model.bean.packages;

public class HotWordPackage extends DataPackage<String> {
}
