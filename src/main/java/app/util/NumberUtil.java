/*
 * Divides data by unitValue, drops decimals when the result is exact, and shows negatives as 0.
 */
package app.util;

public class NumberUtil {

	public static String formatQuotient(double data, int unitValue) {

		double tmpCount = data / unitValue;
		int count = (int) (tmpCount);

		boolean exactly = count == tmpCount;

		if (exactly) {
			if (count < 0) {
				count = 0;
			}
			return String.valueOf(count);
		} else {
			if (tmpCount < 0) {
				tmpCount = 0;
			}
			// For example, 15000/10000 gives "1.5".
			return String.valueOf(Math.round(tmpCount * unitValue) * 1.0f / unitValue);
		}
	}
}
