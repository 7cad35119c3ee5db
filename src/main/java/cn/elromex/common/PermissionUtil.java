/*
 * Keeps one PackageManager from the given context and builds an installed-package list with
 * permission data filled in.
 */
package cn.elromex.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class PermissionUtil {
	Context context = null;
	PackageManager packageManager = null;
	
	public PermissionUtil(Context cont) {
		context = cont;
		packageManager = context.getPackageManager();
	}
	
	/** 取得系统已安装的packagInfo列表 */
	public List<PackageInfo> getPackageInfos() {
		List<PackageInfo> pinfoList = packageManager.getInstalledPackages(0);
		for (int i = 0; i < pinfoList.size(); i++) {
			PackageInfo packageInfo;
			try {
				// Each entry is fetched again with GET_PERMISSIONS so its permission fields are
				// filled in. If that lookup fails, the original entry is kept without them.
				packageInfo = packageManager.getPackageInfo(pinfoList.get(i).packageName, 
						PackageManager.GET_PERMISSIONS);
				pinfoList.set(i, packageInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return pinfoList;
	}
	
}
