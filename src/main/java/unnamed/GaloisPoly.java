/*
 * Polynomial over a GaloisField, with coefficients stored from the highest degree down to the
 * constant term. The constructor normalizes the array so index 0 is non-zero unless the polynomial
 * is zero. isZero and degree depend on that. Addition and subtraction are the same XOR, as in a
 * field of characteristic two. toString prints each non-zero coefficient as a power of the
 * generator "a", using the field's log table.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GaloisPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        // An empty array is rejected because even the zero polynomial needs one coefficient.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // Leading zeros are stripped. For example {0, 0, 3, 1} becomes {3, 1}, with degree 1, and
        // {0, 0} becomes {0}.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] newCoefficients = new int[coefficientsLength - firstNonZero];
            this.coefficients = newCoefficients;
            System.arraycopy(coefficients, firstNonZero, newCoefficients, 0, newCoefficients.length);
            return;
        }
        // With no leading zero the caller's array is kept as is, not copied, so later writes to it
        // change this polynomial.
        this.coefficients = coefficients;
    }

    /**
     * Coefficients are combined with XOR, so the same method serves for both sum and difference,
     * and p plus p gives zero.
     */
    public final GaloisPoly addOrSubtract(GaloisPoly other) {
        if (!this.field.equals(other.field)) {
            Intrinsics.throwIllegalArgument("GenericGFPolys do not have same GenericGF field");
            return null;
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        // Swaps the arrays so that largerCoefficients always holds the higher-degree operand.
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // The terms of higher degree than the shorter operand pass through unchanged.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            // Aligns the constant terms at the ends. For example {1, 2, 3} and {5, 6} give
            // lengthDiff 1 and the result {1, 2^5=7, 3^6=5}.
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }
        // Goes through the constructor again, because XOR can cancel the leading terms: {3, 1}
        // plus {3, 0} becomes {0, 1}, which normalizes to {1}.
        return new GaloisPoly(this.field, sumDiff);
    }

    public final int degree() {
        return coefficients.length - 1;
    }

    public final boolean isZero() {
        // After normalization a zero leading coefficient occurs only for the single-element zero
        // polynomial.
        return coefficients[0] == 0;
    }

    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder result = new StringBuilder(degree() * 8);
        for (int degree = degree(); degree >= 0; degree--) {
            // Index 0 holds the highest degree, so degree d is read from position length-1-d.
            int coefficient = coefficients[(coefficients.length - 1) - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == degree()) {
                        result.append("-");
                    } else {
                        result.append(" - ");
                    }
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                // A coefficient of 1 is left out before x, so 1·x² prints as "x^2". It is printed
                // only for the constant term.
                if (degree == 0 || coefficient != 1) {
                    // Zero has no logarithm in the field.
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    // The coefficient is shown as a^k where logTable[coefficient] is k. For
                    // example, a coefficient whose log is 3 at degree 1 prints "a^3x".
                    int alphaPower = this.field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
