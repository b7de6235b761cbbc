/*
 * Asks the server whether a newer client exists and shows a forced-update alert, an optional
 * update dialog or a toast, depending on the reply. checkUpdate posts "clientUpdate" and parses
 * the data into ClientUpdateModel. Both dialogs try to open this app's detail page in an installed
 * app market. When no market page opens, they fall back to an ACTION_VIEW intent on
 * model.updateUrl. Market detection reads the installed package list, and one market string may
 * list several packages separated by '#'.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garrorel.music.R;
import com.garrorel.music.bean.ClientUpdateModel;
import com.garrorel.music.network.BaseModel;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.ui.anim.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

public class UpdateChecker {


	/*强制更新*/
	public static void showForceUpdate(final Context context, final ClientUpdateModel model, final boolean isHuawei) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");

		builder.setMessage("版本过低，无法继续使用当前版本，请更新最新版本");

		builder.setCancelable(false);

		builder.setPositiveButton("确定", (dialogInterface, i) -> {
		});

		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

		// The real handler is set on the button after show, which replaces the dismiss-on-click
		// behaviour. Together with the non-cancelable settings, the dialog stays up after each
		// click.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
			openUpdateUrl(context, model, MarketConfig.getMarketPackage());
		});

	}

	public static void openUpdateUrl(Context context, ClientUpdateModel model, String market) {
		// Returns early only when a market detail page actually opened; a null, empty or
		// uninstalled market, or a failed start, opens updateUrl instead.
		boolean full = isAnyInstalled(context, market);
		if (full) {
			return;
		}
		Uri url = Uri.parse(model.updateUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, url);
		context.startActivity(intent);
	}

	/*检查更新*/
	public static void checkUpdate(final Context context, boolean autoShow) {
		JsonParams jsonParams = new JsonParams();

		// The request body is an empty JsonParams.
		RequestManager.getInstance().postRequest("clientUpdate", jsonParams, new RequestManager.RequestCallback() {
			@Override
			public void onFailure(String t, String msg) {
				// Failure messages are shown whatever autoShow is set to.
				if (!TextUtils.isEmpty(msg)) {
					Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onSuccess(String requestTag, BaseModel response) {
				String json = response.getData().toString();
				ClientUpdateModel clientUpdate = JsonUtil.parseObject(json, ClientUpdateModel.class);
				if (clientUpdate == null)
					return;

				//是否可以更新
				boolean canUpdate = clientUpdate.clientUpdate;

				if (canUpdate) {
					//必须更新时弹出强制更新框
					if (clientUpdate.mustStatus == 1) {
						showForceUpdate(context, clientUpdate, true);
					} else {
						// The same data string is parsed a second time to build the model for the
						// optional dialog.
						ClientUpdateModel data = JsonUtil.parseObject(response.getData().toString(), ClientUpdateModel.class);
						SimpleDialog dialog = buildUpdateDialog(context, data);
						dialog.showDialog();
					}
				} else if (autoShow == false) {
					ToastHelper.showCenterToast("当前已是最新版本，不需要更新");
				}
			}

		});


	}

	//遍历应用市场
	public static boolean isAnyInstalled(Context context, String spPackages) {
		// Returns true only when a market detail page was started, not merely when a market is
		// installed. Example: for "a#b", a is not installed (false), then b is installed and opens
		// (true), and the loop stops.
		boolean found = false;

		if (TextUtils.isEmpty(spPackages))
			return found;

		if (spPackages.contains("#")) {
			String[] packages = spPackages.split("#");
			for (String item : packages) {
				found = tryOpenMarket(context, item);
				if (found) {
					break;
				}
			}
		} else {
			found = tryOpenMarket(context, spPackages);
		}

		return found;
	}

	/*构建弹框*/
	public static SimpleDialog buildUpdateDialog(final Context context, final ClientUpdateModel model) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
		TextView currentVersionTv = (TextView) view.findViewById(R.id.currentVersionTv);
		TextView versionTv = (TextView) view.findViewById(R.id.versionTv); //版本
		TextView infoTv = (TextView) view.findViewById(R.id.infoTv);//详情
		TextView updateTv = (TextView) view.findViewById(R.id.updateTv); //更新按钮
		TextView privateUpdateTimeTv = (TextView) view.findViewById(R.id.privateUpdateTimeTv);//暂不更新

		currentVersionTv.setText("最新版本：" + model.currentVersion);
		versionTv.setText("新版本大小：" + model.clientSize + "M");
		// Literal backslash-n sequences in info become real line breaks, and clientSize is shown
		// with "M" appended.
		infoTv.setText("更新内容：\n" + model.info.replace("\\n", "\n"));

		final SimpleDialog dialog = new SimpleDialog(context, view);

		updateTv.setOnClickListener(v -> {

			dialog.dismissDialog();

//  官网渠道：依次尝试已安装的应用市场

			if (MarketConfig.isOfficialChannel()) {

				if (isAnyInstalled(context, "com.huawei.appmarket"))
					return;

				if (isAnyInstalled(context, "com.xiaomi.market"))
					return;

				if (isAnyInstalled(context, "com.meizu.mstore"))
					return;

				if (isAnyInstalled(context, "com.bbk.appstore"))
					return;

				if (isAnyInstalled(context, "com.oppo.market#com.heytap.market"))
					return;

				if (isAnyInstalled(context, "com.sec.android.app.samsungapps"))
					return;

				if (isAnyInstalled(context, "com.lenovo.leos.appstore"))
					return;

				if (isAnyInstalled(context, "com.tencent.android.qqdownloader"))
					return;

			}

//  未能打开应用市场时，打开更新链接

			openUpdateUrl(context, model, MarketConfig.getMarketPackage());
		});

		privateUpdateTimeTv.setOnClickListener(v -> {
			// Stores the current time in milliseconds as the moment the user chose to skip
			// updating.
			UserPrefs.setUpdateTime(System.currentTimeMillis());
			dialog.dismissDialog();
		});

		return dialog;
	}

	//判断应用市场是否安装了
	public static boolean isPackageInstalled(Context context, String packName) {
		final PackageManager packageManager = context.getPackageManager();
		// Builds the full installed package list on every call, then checks for an exact name
		// match.
		List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
		List<String> packageNames = new ArrayList<String>();
		int i;
		if (packageInfos != null) {
			for (i = 0; i < packageInfos.size(); i++) {
				String packName2 = packageInfos.get(i).packageName;
				packageNames.add(packName2);
			}
		}
		return packageNames.contains(packName);
	}

	//打开应用市场的Apk详情
	public static void openMarketDetail(Context context, String packageName, String marketName) {
		// The success result of startMarketDetail is dropped here.
		startMarketDetail(context, packageName, marketName);
	}

	// Returns true only when the market detail activity was started.
	private static boolean startMarketDetail(Context context, String packageName, String marketName) {
		try {
			if (TextUtils.isEmpty(packageName))
				return false;
			// Without a market name the system picks any handler for the market URI; setPackage
			// below limits it to that market.
			String appDetails = "market://details?id=" + packageName;
			Uri appURI = Uri.parse(appDetails);
			Intent intent = new Intent(Intent.ACTION_VIEW, appURI);
			if (!TextUtils.isEmpty(marketName)) {
				intent.setPackage(marketName);
			}
			// NEW_TASK lets this start from a non-Activity context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}




	//应用市场已安装时，在该市场中打开本应用详情
	public static boolean tryOpenMarket(Context context, String marketPackage) {
		if (isPackageInstalled(context, marketPackage)) {
			// Always opens the detail page for this app's own package id.
			return startMarketDetail(context, "com.garrorel.music", marketPackage);
		}
		return false;
	}

}
