package cn.elromex.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

/**
 * 扩展包管理模块
 */
public class ExpansionPackManager
{
	/**
	 * 上下文
	 */
	private Context context = null;

	private String action = null;

	/**
	 * 构造参数
	 * 
	 * @param context
	 * @param action
	 */
	public ExpansionPackManager(Context context, String action)
	{
		this.context = context;
		this.action = action;
	}

	/**
	 * 获取扩展项目
	 * 
	 * @param category
	 *            应用程序的action(类别 关键字)
	 * 
	 * @return
	 */
	public List<PackageInfo> getExpansionPack(String category)
	{
		// The category argument is not used; every package returned by PermissionUtil is treated
		// as an expansion pack.
		PermissionUtil permissionUtil = new PermissionUtil(context);
		return permissionUtil.getPackageInfos();
	}

	/**
	 * 判断是否安装了扩展项目
	 * 
	 * @param pkgName
	 * @return
	 */
	public boolean isInstall(String category, String... pkgName)
	{
		// With no package names given the list is empty and the method returns false after
		// scanning all packages.
		List<String> list = Arrays.asList(pkgName);
		List<PackageInfo> pkgAppsList = getExpansionPack(category);
		for (PackageInfo packageInfo : pkgAppsList)
		{
			// Logs each scanned package until the first match, which returns true at once.
			Log.i("PackageInfo", packageInfo.packageName);
			if (list.contains(packageInfo.packageName))
			{
				return true;
			}
		}

		return false;
	}
}
