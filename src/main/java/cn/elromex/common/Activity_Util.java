package cn.elromex.common;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

/**
 * Activity帮助类
 */
public class Activity_Util
{
	/**
	 * 自动填充ID，注意Activity中的ID Object必须定义为public类型 之后就可以省掉findViewById方法了
	 *
	 * @param Activity
	 *            Activity
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public static Activity fillID(Activity Activity)
			throws IllegalArgumentException, IllegalAccessException
	{
		// Only public fields, including inherited public ones, are scanned, so private or
		// protected view fields are never filled.
		Field[] fields = Activity.getClass().getFields();
		String resLabel = "id";

		for (Field field : fields)
		{
			try
			{
				String name = field.getName();
				// Each field name is looked up as an id resource of the same name in the
				// activity's package; a field with no matching id throws and is skipped by the
				// empty catch.
				int id = R_Util.getR_IntValueByClassName(name, resLabel,
						Activity.getPackageName());
				View view = Activity.findViewById(id);
				// A null view (id not in the current layout) leaves the field unchanged; a type
				// mismatch in set throws and is silently skipped too.
				if (view != null)
				{
					field.set(Activity, view);
					Log.i(Activity_Util.class.getSimpleName() + ".fillID",
							field.getName());
				}
			} catch (Exception e)
			{
			}
		}

		return Activity;

	}

	public static View fillID(View Layout, Activity Activity)
			throws IllegalArgumentException, IllegalAccessException
	{
		// Fields are read from the layout's own class, and the ids are resolved against the
		// activity's package name, so the activity only supplies the package.
		Field[] fields = Layout.getClass().getFields();
		String resLabel = "id";

		for (Field field : fields)
		{
			try
			{
				String name = field.getName();
				int id = R_Util.getR_IntValueByClassName(name, resLabel,
						Activity.getPackageName());
				View view = Layout.findViewById(id);
				if (view != null)
				{
					field.set(Layout, view);
					Log.i(Activity_Util.class.getSimpleName() + ".fillID",
							field.getName());
				}
			} catch (Exception e)
			{
			}
		}

		return Layout;

	}

	public interface IOnGet
	{
		/**
		 * 回调，用于处理填充以后的Object
		 *
		 * @param Object
		 *            需要做处理的对象
		 * @throws Exception
		 */
		void onGet(Object Object) throws Exception;
	}

	/**
	 * 填充资源，将 Activity Widget 加载器内的组件按照相同的名称赋给 aim（如果类型和名称相同），同时，如果已经填充，回调IOnGet接口
	 *
	 * 自动填充ID，注意Object中的ID 必须定义为public类型 之后就可以省掉findViewById方法了
	 *
	 * @param Activity
	 *            Activity
	 * @param aim
	 *            Activity 目标（Object的所有field都会被填充）
	 * @param onGet
	 *            回调，当目标Object的field被填充以后，将对应的Widget通过onGet回调，如果为null则不回调
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public static Object fillID(Activity Activity, Object aim,
			IOnGet onGet) throws IllegalArgumentException,
			IllegalAccessException
	{
		// Fields come from aim, but views are looked up in the whole activity content, so aim may
		// be any holder object with public view fields.
		Field[] fields = aim.getClass().getFields();

		String resLabel = "id";
		for (Field field : fields)
		{
			try
			{
				String name = field.getName();
				int id = R_Util.getR_IntValueByClassName(name, resLabel,
						Activity.getPackageName());
				View view = Activity.findViewById(id);
				if (view != null)
				{
					field.set(aim, view);
					if (onGet != null)
					{
						// The callback runs only after a successful set; an exception thrown from
						// it is swallowed and scanning goes on with the next field.
						onGet.onGet(view);
					}
				}
			} catch (Exception e)
			{
			}
		}

		return aim;
	}

	/**
	 * 填充资源，将Activity Widget 加载器内的组件按照相同的名称赋给 aim（如果类型和名称相同） 自动填充ID，注意Object中的ID
	 * 必须定义为public类型 之后就可以省掉findViewById方法了
	 *
	 * @param Activity
	 *            Activity
	 * @param view
	 *            视图
	 * @param aim
	 *            界面目标（Object的所有field都会被填充）
	 * @param onGet
	 *            回调，当目标Object的field被填充以后，将对应的Widget通过onGet回调，如果为null则不回调
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public static Object fillID(Activity Activity, View view,
			Object aim, IOnGet onGet) throws IllegalArgumentException,
			IllegalAccessException
	{
		Field[] fields = aim.getClass().getFields();
		String resLabel = "id";

		for (Field field : fields)
		{
			try
			{
				String name = field.getName();
				int id = R_Util.getR_IntValueByClassName(name, resLabel,
						Activity.getPackageName());
				// Lookup is limited to the given view's subtree, unlike the overload above that
				// searches the whole activity.
				View view_sub = view.findViewById(id);
				if (view_sub != null)
				{
					field.set(aim, view_sub);
					if (onGet != null)
					{
						onGet.onGet(view_sub);
					}
				}
			} catch (Exception e)
			{
			}
		}

		return aim;
	}

	/**
	 * 遍历布局，对View进行操作
	 *
	 * @param layout
	 *            根视图
	 * @param onGet
	 *            对遍历的结果的操作（是否需要将对象转换为对应对象，可以根据
	 *            View a.getClass().equals(ListView.class)来判断）
	 */
	public static void traversalLayout(View layout, IOnGet onGet)
			throws Exception
	{
		// Children are visited before their parent (post-order), so the root is passed to onGet
		// last; onGet must not be null or the first call throws.
		if (layout instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) layout;
			int childCount = group.getChildCount();
			for (int i = 0; i < childCount; i++)
			{
				traversalLayout(group.getChildAt(i), onGet);
			}
		}

		onGet.onGet(layout);
	}

}
