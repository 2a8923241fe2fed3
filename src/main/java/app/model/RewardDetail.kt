package app.model

/**
 * Coin and premium spends are separate Int fields, never combined here.
 */
data class RewardDetail(val id: Int, // 日志id
                        val costTime: Long, // 日志时间
                        val costCoin: Int, // 金币支出
                        val costPremium: Int, // 碎银子支出
                        val bookId: Int, // 打赏书本id
                        val bookName: String, // 作品名称
                        val prizeDesc: String // 打赏描述
)
