package mm.sms.purchasesdk.sim;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimCardChecker {

  private static final String TAG = SimCardChecker.class.getSimpleName();

  @SuppressWarnings("unused")
  public static boolean checkSimCard(Context ctx) {

    if (true == SimUtils.isSimReady(ctx)) {
      TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
      String simOperator = tm.getSimOperator();
      String iccid = tm.getSimSerialNumber();
      String iccidpre = iccid;
      if (null != iccidpre && iccidpre.trim().length() > 0) {
        // Keeps the five characters at indexes 1 through 5; a null or blank serial is left
        // unchanged.
        iccidpre = iccidpre.substring(1, 6);
      }
      // The operator check has no effect: every SIM card is accepted.
      if (!"46000".equals(simOperator) && !"46002".equals(simOperator) && !"46007".equals(simOperator)
          && !"898600".equals(iccidpre)) {
      }
    }
    // The result holds even when the SIM is not ready.
    return true;
  }
}
