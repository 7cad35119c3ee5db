/*
 * Lists installed packages without extra flags and checks whether a package name appears in that
 * list.
 */
package cn.elromex.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 *  包管理器 辅助类
 *
 */
public class PackageManager_Util {
	/**
	 * 获取系统所有应用程 序。
	 * 
	 * @return 获取系统上安装的应用程序的应用信息
	 */
	public static List<PackageInfo> getResolveInfo(Context context) {
		PackageManager packageManager = context.getPackageManager();
		return packageManager.getInstalledPackages(0);
	}

	/**
	 * 指定包路径是否安装
	 * @param context
	 * @param packageString
	 * @return
	 */
	public static boolean isInstall(Context context, String packageString) {
		// A linear scan over every installed package; compareTo returning 0 means the names are
		// exactly equal.
		List<PackageInfo> piiList = getResolveInfo(context);
		for (PackageInfo pack : piiList) {
			if (pack.packageName != null
					&& pack.packageName.compareTo(packageString) == 0) {
				return true;
			}
		}
		return false;
	}
}
