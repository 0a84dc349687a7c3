package pickerdialog

/**
 * 滚轮弹窗一列的数据来源：list 为前面各列当前选中的项（第一列为 null），返回本列的数据。
 */
interface ColumnDataProvider<T> {
    fun provideData(list: List<T>?): List<T>
}
