package unnamed;

import androidx.work.Data;

// 从WorkResult类继承，这代表了一次失败的结果
public final class FailureResult extends WorkResult {
	/**
	 * Always Data.EMPTY, so any two instances are equal and share one hash code.
	 */
	public final Data outputData; // Data类实例的引用

	// 构造函数
	public FailureResult() {
		outputData = Data.EMPTY; // 初始化类实例
	}

	@Override
	public final boolean equals(Object obj) {
		// 若元素引用比较，或者对象不为null以及类型一致，则进行FailureResult的判断
		if (this == obj) {
			return true;
		}
		if (obj != null && FailureResult.class == obj.getClass()) {
			FailureResult failureResult = (FailureResult) obj;
			return outputData.equals(failureResult.outputData);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// 由类名和输出数据计算hashCode
		return FailureResult.class.getName().hashCode() * 31 + outputData.hashCode();
	}

	@Override
	public final String toString() {
		// 重写toString方法，输出类的一些描述
		return "Failure {" + ("mOutputData=" + outputData) + '}';
	}
}
